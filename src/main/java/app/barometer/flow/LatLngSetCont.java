/*
 * A suspend lambda that stores a captured latitude and longitude pair into AppSettings. invoke
 * gets an instance bound to the given settings via create and runs invokeSuspend once with Unit.
 * The body does not suspend and returns the built settings.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;

public final class LatLngSetCont extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The first element is latitude and the second is longitude; both must be Numbers, or the
     * casts below throw ClassCastException.
     */
    public final kotlin.Pair point;
    public Object settings;

    public LatLngSetCont(kotlin.Pair point, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.point = point;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        LatLngSetCont continuation = new LatLngSetCont(point, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        kotlin.coroutines.Continuation arg2 = (kotlin.coroutines.Continuation) p2;
        return ((LatLngSetCont) this.create(arg1, arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        // Example: Pair(47.5, 8.25) stores 47.5 and 8.25; a null pair stores 0.0 for both
        // coordinates.
        kotlin.Pair pair = this.point;
        builder.setSavedLatitude(pair != null ? ((Number) pair.getFirst()).doubleValue() : 0.0d);
        // Integer or Float elements work too, since doubleValue widens any Number.
        builder.setSavedLongitude(pair != null ? ((Number) pair.getSecond()).doubleValue() : 0.0d);
        return builder.build();
    }
}
