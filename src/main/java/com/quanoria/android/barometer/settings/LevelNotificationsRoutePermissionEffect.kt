package com.quanoria.android.barometer.settings

// Requests the permission when it is neither granted nor in need of a rationale.
internal suspend fun LevelNotificationsRoutePermissionEffect(permissionController: nb.b_2) {
    // The controller must also be an nb.a_2, or the cast throws.
    val status = (permissionController as nb.a_2).b()
    if (status != nb.d_2.a && !com.google.accompanist.permissions.a_2.b(status)) {
        (permissionController as nb.a_2).c()
    }
}
