/*
 * Asks for the wrapped runtime permission through Accompanist when it is still missing and no
 * rationale is due.
 */
package app.settings4

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
class EnsureSignedIn(private val authState: PermissionState) {
    suspend operator fun invoke() {
        val state = authState.status
        // When shouldShowRationale is true, the call returns without launching any request, even
        // though the permission is not granted.
        if (state != PermissionStatus.Granted && !state.shouldShowRationale) {
            authState.launchPermissionRequest()
        }
    }
}
