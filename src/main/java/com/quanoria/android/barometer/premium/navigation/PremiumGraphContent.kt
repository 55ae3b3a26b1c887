/*
 * Compose navigation destination body that ignores its scope, back-stack entry and change flags
 * and always shows PremiumScreen, passing it the onBack callback held by this instance and the
 * current composer.
 */
package com.quanoria.android.barometer.premium.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.premium.PremiumScreen
import kotlin.jvm.internal.Lambda

internal class PremiumGraphContent(
    val onBack: () -> Unit
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        PremiumScreen(onBack, null, null, composer, 0, 6)
    }
}
