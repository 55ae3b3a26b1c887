package com.quanoria.android.barometer.barometer.navigation

import androidx.navigation.NavArgumentBuilder
import r4.b0_2

internal object GroundBarometerLevelArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) {
        navArg.type = b0_2.b
        // Defaults to 1 when the route omits this argument; the MSL variant defaults to 0.
        navArg.defaultValue = 1
    }
}
