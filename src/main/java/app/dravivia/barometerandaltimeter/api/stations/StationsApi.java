/*
 * Retrofit interface for airport station data; it has no companion provider, so an implementation
 * must come from a Retrofit instance built elsewhere.
 */
package app.dravivia.barometerandaltimeter.api.stations;

import app.dravivia.barometerandaltimeter.core.entities.api.AirportStationPressureResponse;
import app.dravivia.barometerandaltimeter.core.entities.api.AirportStationsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StationsApi {
    /**
     * dataSource, requestType and format are fixed in the path, and Retrofit appends
     * radialDistance after them.
     */
    @GET("adds/dataserver_current/httpparam?dataSource=stations&requestType=retrieve&format=xml")
    Call<AirportStationsResponse> getAirportStations(@Query("radialDistance") String radialDistance);

    /**
     * Every parameter is a caller argument here; Retrofit omits a null String, while
     * hoursBeforeNow is always sent.
     */
    @GET("adds/dataserver_current/httpparam")
    Call<AirportStationPressureResponse> getAirportStationPressure(@Query("dataSource") String dataSource,
                                                                   @Query("requestType") String requestType,
                                                                   @Query("format") String format,
                                                                   @Query("stationString") String stationString,
                                                                   @Query("hoursBeforeNow") int hoursBeforeNow,
                                                                   @Query("MostRecent") String mostRecent);
}
