/*
 * Configures a navigation argument as an integer that defaults to 1 when the route leaves it out.
 */
package com.quanoria.android.barometer.barometer.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object GroundBarometerLevelArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) {
        navArg.type = NavType.IntType
        navArg.defaultValue = 1
    }
}
