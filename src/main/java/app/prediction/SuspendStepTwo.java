/*
 * Continuation for WeatherRepository.getWeatherFlow: it stores the resumed value, flags the
 * resumption and calls getWeatherFlow again with itself as the continuation.
 */
package app.prediction;

import Bb.p_2;

public final class SuspendStepTwo extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final WeatherRepository owner;
    public Object pendingResult;
    public int resultFlags;

    public SuspendStepTwo(WeatherRepository step, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // marks this call as a resumption of the suspended request
        this.resultFlags |= 0x80000000;

        Object suspendStep = this.owner.getWeatherFlow(0.0, 0.0, this);

        // If the call suspends again the marker is returned as is; otherwise the value goes
        // through p_2.a first.
        if (suspendStep == Gb.a_2.COROUTINE_SUSPENDED) {
            return suspendStep;
        }

        return p_2.a(suspendStep);
    }
}
