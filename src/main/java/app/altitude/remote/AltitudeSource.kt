package app.altitude.remote

import android.content.Context
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi

/** Looks up the ground elevation of a point from the elevation service. */
class AltitudeSource(
    private val api: AltitudeApi,
    val context: Context
) {
    /** Fails on an unsuccessful answer or one without an elevation. */
    suspend fun fetchAltitude(fast: Boolean, latitude: Double, longitude: Double): Result<Float> {
        val response = api.getAltitude("https://elevation.ms.datatask.net/api/v1/lookup", "$latitude,$longitude")
        val elevation = response.body()?.results?.firstOrNull()?.elevation
        return if (response.isSuccessful && elevation != null) {
            Result.success(elevation)
        } else {
            Result.failure(Exception("No elevation for $latitude,$longitude (HTTP ${response.code()})"))
        }
    }
}
