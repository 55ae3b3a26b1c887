/*
 * Resolves a free-text place query to a latitude and longitude pair, using the geocoder held by an
 * AddressSource. create copies the geocoder and the query into a fresh instance bound to a new
 * continuation, and invoke runs its body straight away. The body returns null when the lookup
 * throws, returns null, or yields no usable address.
 */
package app.location.geocode;

import Bb.D_2;
import kotlin.Pair;

import Cb.o_2;

import android.location.Address;

import com.google.android.gms.internal.measurement.x1_2;

import java.util.List;

public final class ForwardGeocodeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddressSource geocoder;
    public final String query;

    public ForwardGeocodeCoroutine(AddressSource addressSource, String str, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.geocoder = addressSource;
        this.query = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ForwardGeocodeCoroutine(this.geocoder, this.query, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardGeocodeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Pair pair = null;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        try {
            // Asks for at most five matches. Any exception from the lookup is swallowed by the
            // catch below, which leaves pair null.
            List<Address> fromLocationName = this.geocoder.geocoder.getFromLocationName(this.query, 5);
            if (fromLocationName != null) {
                Address address = (Address) o_2.Y(fromLocationName);
                if (address != null) {
                    // The pair holds latitude first and longitude second, both boxed as Double.
                    pair = new Pair(new Double(address.getLatitude()), new Double(address.getLongitude()));
                }
            }
        } catch (Exception unused) {
        }
        return pair;
    }
}
