/*
 * Reports a granted permission by emitting true to the handler's permissionResults.
 */
package com.quanoria.android.apps.corelocation

internal suspend fun PermissionsHandlerImpl.emitPermissionGranted() {
    permissionResults.emit(true)
}
