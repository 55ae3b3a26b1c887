/*
 * Renders the top-level SettingsScreen as a navigation destination body, forwarding six stored
 * callbacks that open each sub-route, go back or open settings. The animation scope, back stack
 * entry and incoming flags are unused, so every invocation draws the same screen with the same
 * callbacks.
 */
package com.quanoria.android.barometer.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.settings.SettingsScreen

/** Settings route: settings screen. */
internal class SettingsGraphContent(
    val onAutosave: () -> Unit,
    val onHigherLower: () -> Unit,
    val onLevelNotifications: () -> Unit,
    val onTimeBased: () -> Unit,
    val onBack: () -> Unit,
    val onOpenSettings: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Arguments are positional, so the six callbacks must stay in this order or buttons get
        // wired to the wrong action. Mask 192 is binary 11000000: bits 6 and 7 flag the two nulls
        // that follow them as defaulted.
        SettingsScreen(
            onAutosave,
            onHigherLower,
            onLevelNotifications,
            onTimeBased,
            onBack,
            onOpenSettings,
            null,
            null,
            composer,
            0,
            192,
        )
    }
}
