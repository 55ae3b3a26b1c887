/*
 * Shows the dialog whenever the permission is not Granted, with or without a rationale; unlike
 * HigherLowerRoutePermissionCheck, it never launches the request itself.
 */
package com.quanoria.android.barometer.settings

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
private suspend fun HigherLowerRouteRequestCheck(
    permission: PermissionState,
    showDialog: androidx.compose.runtime.MutableState<Boolean>,
) {
    if (permission.status != PermissionStatus.Granted) {
        showDialog.value = true
    }
}
