/*
 * Retrofit interface for looking up elevation by a location string, created through the companion
 * singleton's createApi from a RetrofitFactory client.
 */
package app.dravivia.barometerandaltimeter.api.elevation;

import app.dravivia.barometerandaltimeter.core.entities.ElevationResponse;

import network.RetrofitFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ElevationApi {
    public static final ElevationApiProvider companion = ElevationApiProvider.INSTANCE;

    /**
     * Retrofit resolves this relative path under the base URL's full path because that URL ends in
     * a slash; locations is sent as a single query value.
     */
    @GET("lookup")
    Call<ElevationResponse> getElevation(@Query("locations") String locations);

    public static final class ElevationApiProvider {
        static final ElevationApiProvider INSTANCE = new ElevationApiProvider();

        private ElevationApiProvider() {
        }

        public final ElevationApi createApi() {
            // The mask 16 leaves the fifth argument at its default value
            Object create = RetrofitFactory.createRetrofit$default("https://elevation.ms.datatask.net/api/v1/", true, null, false, false, 16, null).create(ElevationApi.class);
            return (ElevationApi) create;
        }
    }
}
