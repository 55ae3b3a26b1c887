/*
 * Requests a moon phase image for a latitude and longitude on today's date. If j_2.x(context)
 * returns false, it returns a failed Result without calling the api. Otherwise it builds a request
 * body from the coordinates and the date, sends it through the api, and passes the response with
 * MoonPhaseImageMapper.INSTANCE to the inherited safeApiCall.
 */
package astronomy

import android.content.Context
import com.facebook.appevents.j_2
import com.quanoria.android.apps.corestronomynetwork.model.MoonPhaseRequestBody
import com.quanoria.android.apps.corestronomynetwork.model.MoonPhaseRequestObserver
import com.quanoria.android.apps.corestronomynetwork.model.MoonPhaseRequestStyle
import com.quanoria.android.apps.corestronomynetwork.model.MoonPhaseRequestView
import app.logging.Logger
import app.http.ResponseMapper
import java.text.SimpleDateFormat
import java.util.Date

class MoonPhaseFetcher(private val api: MoonPhaseApi, val context: Context) : ResponseMapper() {

    suspend fun fetchMoonPhase(lat: Double, lon: Double) = if (!j_2.x(context)) {
        Result.failure(Exception("No internet connection"))
    } else {
        Logger.log("Astronomy", "get moon phase222222")
        // The date is formatted as year-month-day in the default time zone, so the observer date
        // is the device's local calendar day.
        val date = Date()
        this.safeApiCall(
            api.requestMoonPhase(
                "https://api.astronomyapi.com/api/v2/studio/moon-phase",
                MoonPhaseRequestBody(
                    style = MoonPhaseRequestStyle(),
                    observer = MoonPhaseRequestObserver(
                        lat.toFloat(),
                        lon.toFloat(),
                        SimpleDateFormat("yyyy-MM-dd").format(date)
                    ),
                    view = MoonPhaseRequestView()
                )
            ),
            MoonPhaseImageMapper.INSTANCE
        )
    }
}
