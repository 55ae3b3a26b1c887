/*
 * Renders TimeBasedNotificationsScreen as a navigation destination body with the stored back and
 * save callbacks; the animation scope, back stack entry and incoming flags are ignored.
 */
package com.quanoria.android.barometer.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.settings.TimeBasedNotificationsScreen

/** Settings sub-route: Time-Based Notifications. */
internal class TimeBasedNotificationsGraphContent(
    val onBack: () -> Unit,
    val onSave: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Mask 12 is binary 1100: bits 2 and 3 flag the two null arguments as defaulted.
        TimeBasedNotificationsScreen(onBack, onSave, null, null, composer, 0, 12)
    }
}
