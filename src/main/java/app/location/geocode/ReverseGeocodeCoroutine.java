/*
 * Turns a latitude and longitude into a GeocodeResult, using a one-entry cache kept on the
 * AddressSource. The cache pairs the last resolved result with the coordinates that were queried
 * for it, and a nearby query returns that result without calling the geocoder. Otherwise the
 * geocoder is asked for one address, its fields are copied into a GeocodeResult, and the cache is
 * replaced. Failures and empty answers return null and leave the cache unchanged.
 */
package app.location.geocode;

import Bb.D_2;
import kotlin.Pair;

import Cb.l;
import Cb.o_2;

import android.location.Address;
import android.location.Location;

import app.location.model.GeocodeResult;

import com.google.android.gms.internal.measurement.x1_2;

import java.util.List;

public final class ReverseGeocodeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddressSource geocoder;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeCoroutine(AddressSource addressSource, double d, double d2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.geocoder = addressSource;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ReverseGeocodeCoroutine(this.geocoder, this.latitude, this.longitude, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReverseGeocodeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeocodeResult geocodeResult = null;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        AddressSource addressSource = this.geocoder;
        Pair pair = addressSource.cache;
        if (pair != null) {
            // Reuse the cached address while within 100 m of the cached position
            float[] fArr = new float[1];
            // distanceBetween writes the distance in meters into fArr[0], measured from the cached
            // coordinates to the requested ones.
            Location.distanceBetween(((Number) ((Pair) pair.getSecond()).getFirst()).doubleValue(), ((Number) ((Pair) pair.getSecond()).getSecond()).doubleValue(), this.latitude, this.longitude, fArr);
            // The test is not-greater-than, so a distance of exactly 100.0 m still reuses the
            // cache while 100.5 m falls through to a fresh lookup.
            if (!(l.n0(fArr) > 100.0f)) {
                geocodeResult = (GeocodeResult) pair.getFirst();
            }
        }
        if (geocodeResult != null) {
            return geocodeResult;
        }
        try {
            List<Address> fromLocation = addressSource.geocoder.getFromLocation(this.latitude, this.longitude, 1);
            if (fromLocation != null) {
                Address address = (Address) o_2.Y(fromLocation);
                if (address != null) {
                    double d2 = this.latitude;
                    double d3 = this.longitude;
                    GeocodeResult resolved = new GeocodeResult(address.getLocality(), address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare(), address.getAdminArea(), address.getSubAdminArea(), address.getCountryName(), address.getCountryCode(), address.getPostalCode());
                    // The cache key is the requested coordinates, not the address's own position,
                    // so later queries are measured against the point this call asked about.
                    addressSource.cache = new Pair(resolved, new Pair(new Double(d2), new Double(d3)));
                    return resolved;
                }
            }
        } catch (Exception unused) {
        }
        return null;
    }
}
