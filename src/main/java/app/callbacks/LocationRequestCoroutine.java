/*
 * Reconfigures the altitude and location sources held by a StatusViewModel. It sets a pressure
 * reading of 50 on the altitude provider, a 30-minute cache expiry on its weather repository, and
 * a new high-accuracy LocationRequest on the location provider. When the provider already has a
 * listener, that listener is passed to fusedClient.e and is then handed, together with the
 * provider, to a LocationUpdateContinuation through ac.B_2.y.
 */
package app.callbacks;

import android.os.WorkSource;

import altitude.AltitudeProvider;
import app.cache.CacheExpiry;
import app.location.AdLimitPolicy;
import app.location.LocationProvider;
import app.location.LocationRepository;
import app.location.LocationUpdateContinuation;
import app.location2.LocationAccuracy;
import app.location2.LocationCriteria;
import app.logging.Logger;
import app.pressure.PressureReading;
import app.weather.WeatherRepository;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

public final class LocationRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final StatusViewModel viewModel;

    public LocationRequestCoroutine(StatusViewModel statusViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = statusViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new LocationRequestCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationRequestCoroutine coroutineContext = (LocationRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Bb.D_2.a;
        coroutineContext.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        StatusViewModel statusViewModel = this.viewModel;
        PressureReading pressureReading = new PressureReading(50.0f);
        // 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
        CacheExpiry cacheExpiry = new CacheExpiry(TimeUnit.MINUTES.toMillis(30L));
        AltitudeProvider altitudeProvider = statusViewModel.altitudeRepository;
        altitudeProvider.pressureReading = pressureReading;
        WeatherRepository weatherRepository = altitudeProvider.weatherSource;
        weatherRepository.getClass();
        weatherRepository.cacheExpiry = cacheExpiry;
        LocationRepository locationRepository = statusViewModel.locationRepository;
        LocationProvider locationProvider = locationRepository.locationManager;
        locationProvider.getClass();
        // The interval and displacement come from the HIGH_ACCURACY criteria, and each is passed
        // to s8.m_2.a with its message and a non-negative condition before the request is built.
        LocationCriteria criteria = LocationAccuracy.HIGH_ACCURACY.criteria;
        long interval = criteria.interval;
        s8.m_2.a("intervalMillis must be greater than or equal to 0", interval >= 0);
        float f = criteria.smallestDisplacement;
        s8.m_2.a("minUpdateDistanceMeters must be greater than or equal to 0", f >= 0.0f);
        // The criteria's interval fills each interval argument, and smallestDisplacement fills the
        // distance argument. For any interval of 0 or more, Math.max(0, interval) equals interval
        // itself.
        LocationRequest locationRequest = new LocationRequest(100, interval, interval, Math.max(0, interval), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, f, true, interval, 0, 0, null, false, new WorkSource((WorkSource) null), null);
        // Stored before the listener is touched, so the provider already holds the new request
        // when LocationUpdateContinuation is created.
        locationProvider.locationRequest = locationRequest;
        AdLimitPolicy locationCallback = locationProvider.listener;
        // With no listener, only the new request is stored. With a listener, any exception from
        // the calls below is logged under the provider's class name and not rethrown, so the
        // coroutine still returns normally.
        if (locationCallback != null) {
            try {
                locationProvider.fusedClient.e(locationCallback);
                String name = LocationProvider.class.getName();
                Logger.log(name, "==== removed updates222");
                ac.B_2.y(locationProvider.scope, null, null, new LocationUpdateContinuation(locationProvider, locationCallback, null), 3);
            } catch (Exception e) {
                String name2 = LocationProvider.class.getName();
                Logger.log(name2, "hehe " + e);
            }
        }
        return Bb.D_2.a;
    }
}
