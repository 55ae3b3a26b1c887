package app.permissions

import androidx.activity.result.ActivityResultCallback
import app.components.LocationPermissionState

/**
 * Receives the location permission results and records on the state whether fine location was
 * granted or refused.
 */
class PermissionResultCallback(
    val state: LocationPermissionState,
    val id: Int,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val granted = result["android.permission.ACCESS_FINE_LOCATION"] ?: return
        state.hasFineLocation.value = granted
        state.noFineLocation.value = !granted
    }
}
