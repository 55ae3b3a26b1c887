/*
 * Renders AutosaveScreen as a navigation destination body with the stored back and save callbacks,
 * ignoring the animation scope, back stack entry and incoming flags.
 */
package com.quanoria.android.barometer.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.settings.AutosaveScreen

/** Settings sub-route: Autosave. */
internal class AutosaveGraphContent(
    val onBack: () -> Unit,
    val onSave: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Mask 12 is binary 1100: bits 2 and 3 mark the two null arguments as defaulted.
        AutosaveScreen(onBack, onSave, null, null, composer, 0, 12)
    }
}
