/*
 * Holds the suspended state of WeatherRepository.fetchWeather and, when resumed, re-enters that
 * method with itself as the continuation.
 */
package app.prediction;

import Bb.p_2;

public final class SuspendStepOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Latitude and longitude, like step, savedValue and savedIndex, persist across a suspension;
     * invokeSuspend neither reads nor writes them.
     */
    public double latitude;
    public double longitude;
    public final WeatherRepository owner;
    public WeatherRepository step;
    public Object result;
    public int resultFlags;
    public Object savedValue;
    public int savedIndex;

    public SuspendStepOne(WeatherRepository step, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption of the suspended fetch
        this.resultFlags |= 0x80000000;
        Object suspendStep = this.owner.fetchWeather(0.0, 0.0, this);
        // A COROUTINE_SUSPENDED answer is passed up unchanged so the caller suspends too.
        if (suspendStep == Gb.a_2.COROUTINE_SUSPENDED) {
            return suspendStep;
        }
        return p_2.a(suspendStep);
    }
}
