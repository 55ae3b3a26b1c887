/*
 * Sets the Compose flag to true when the permission is not granted, and a null permission state
 * also counts as not granted. It never sets the flag back to false.
 */
package app.settings4

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class MarkAuthorized(
    private val authState: PermissionState?,
    private val authorizedFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (authState?.status != PermissionStatus.Granted) {
            authorizedFlag.value = true
        }
    }
}
