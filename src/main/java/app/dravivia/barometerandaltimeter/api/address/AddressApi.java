/*
 * Retrofit interface for a reverse-geocoding lookup; the companion singleton builds a fresh
 * implementation on each createApi call.
 */
package app.dravivia.barometerandaltimeter.api.address;

import app.dravivia.barometerandaltimeter.core.entities.Address;

import network.RetrofitFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddressApi {
    public static final AddressApiProvider companion = AddressApiProvider.INSTANCE;

    /**
     * Relative path, resolved by Retrofit against the slash-ended base URL set in createApi.
     */
    @GET("maps/api/geocode/json")
    Call<Address> getAddress(@Query("latlng") String latLng);

    public static final class AddressApiProvider {
        /**
         * Held by the interface's companion field; the private constructor keeps it the only
         * instance.
         */
        static final AddressApiProvider INSTANCE = new AddressApiProvider();

        private AddressApiProvider() {
        }

        public final AddressApi createApi() {
            // The mask 16 leaves the fifth argument at its default value
            Object create = RetrofitFactory.createRetrofit$default("https://maps.googleapis.com/", false, null, false, false, 16, null).create(AddressApi.class);
            return (AddressApi) create;
        }
    }
}
