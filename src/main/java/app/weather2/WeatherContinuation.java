/*
 * Keeps the state of a suspended WeatherRepository.fetchForecast call across suspension.
 */
package app.weather2;

import Bb.p_2;

import Gb.a_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherContinuation extends ContinuationImpl {
    public WeatherRepository second;
    public WeatherRepository first;
    public Object value;
    public int stateFlags;
    public final WeatherRepository owner;
    public double lat;
    public double lon;

    public WeatherContinuation(WeatherRepository networkService, ContinuationImpl completion) {
        super(completion);
        this.owner = networkService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters fetchForecast with this continuation, passing zero coordinates alongside the
        // flag set in stateFlags.
        Object result = this.owner.fetchForecast(0.0, 0.0, this);
        // A suspension marker is returned untouched so the caller suspends too; a finished result
        // goes through p_2.a first.
        return result == a_2.COROUTINE_SUSPENDED ? result : p_2.a(result);
    }
}
