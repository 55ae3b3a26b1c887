/*
 * On dismissal, hides the dialog first and then launches the permission request, so closing the
 * dialog leads straight into the system permission prompt.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
private class HigherLowerRoutePermissionDismissLambda(
    private val permission: PermissionState,
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
        permission.launchPermissionRequest()
    }
}
