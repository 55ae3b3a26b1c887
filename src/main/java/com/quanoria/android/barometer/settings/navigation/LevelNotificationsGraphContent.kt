/*
 * Renders LevelNotificationsScreen as a navigation destination body with only the stored back
 * callback, leaving the animation scope, back stack entry and incoming flags unread.
 */
package com.quanoria.android.barometer.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.settings.LevelNotificationsScreen

/** Settings sub-route: Level Notifications. */
internal class LevelNotificationsGraphContent(
    val onBack: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Mask 6 is binary 110: bits 1 and 2 flag the two null arguments as defaulted.
        LevelNotificationsScreen(onBack, null, null, composer, 0, 6)
    }
}
