/*
 * Renders HigherLowerNotificationsScreen as a navigation destination body, handing it only the
 * stored back callback; the animation scope, back stack entry and incoming change flags are never
 * read.
 */
package com.quanoria.android.barometer.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.settings.HigherLowerNotificationsScreen

/** Settings sub-route: Higher/Lower Notifications. */
internal class HigherLowerNotificationsGraphContent(
    val onBack: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Mask 6 is binary 110: bits 1 and 2 mark the two nulls after onBack as defaulted.
        HigherLowerNotificationsScreen(onBack, null, null, composer, 0, 6)
    }
}
