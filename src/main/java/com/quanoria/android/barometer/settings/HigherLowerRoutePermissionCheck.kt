/*
 * Launches the system permission request only when the permission is not granted and no rationale
 * should be shown.
 */
package com.quanoria.android.barometer.settings

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
private suspend fun HigherLowerRoutePermissionCheck(permissionHost: PermissionState) {
    val status = permissionHost.status
    // Example: a status of Denied with shouldShowRationale true skips the request, and a status of
    // Granted always skips it.
    if (status != PermissionStatus.Granted && !status.shouldShowRationale) {
        permissionHost.launchPermissionRequest()
    }
}
