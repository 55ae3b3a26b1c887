/*
 * For style 0, passes the target and the first coordinate as a String to c1.t.e; otherwise centres
 * a Maps Compose camera on the pair.
 */
package app.barometer.ui

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class MapCallback(
    val coordinates: Pair<*, *>?,
    val style: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (style) {
            0 -> {
                // coordinates must be non-null and its first element a String, or this throws.
                c1.t.e(target as c1.k_2, coordinates!!.first as String)
            }
            else -> {
                val cameraState = target as CameraPositionState
                val pair = coordinates
                // A null pair falls back to latitude and longitude 0; the position uses zoom 10
                // with no tilt or bearing.
                val latLng = LatLng(
                    if (pair != null) (pair.first as Number).toDouble() else 0.0,
                    if (pair != null) (pair.second as Number).toDouble() else 0.0,
                )
                cameraState.position = CameraPosition(latLng, 10.0f, 0.0f, 0.0f)
            }
        }
    }
}
