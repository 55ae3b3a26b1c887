package app.navigation

import F2.k_2
import G.o_2
import barometer.BarometerScreenKt
import app.di.AltimeterScreenKt

// Screen content: 0 shows the altimeter, any other value the barometer.
class ScreenLambda(
    private val showNavMenu: Boolean,
    private val onNavigate: () -> Unit,
    private val arg: Int,
) : (o_2, k_2, j0.o_2, Int) -> Unit {

    override fun invoke(scope: o_2, entry: k_2, composer: j0.o_2, changed: Int) {
        // arg 1 and every value other than 0 show the barometer. AppNavGraph passes 0, 1 and 2.
        when (arg) {
            // Both screens get the same flag and callback and the same null and 0 arguments.
            0 -> AltimeterScreenKt.AltimeterScreen(showNavMenu, onNavigate, null, null, composer, 0)
            1 -> BarometerScreenKt.BarometerScreen(showNavMenu, onNavigate, null, null, composer, 0)
            else -> BarometerScreenKt.BarometerScreen(showNavMenu, onNavigate, null, null, composer, 0)
        }
    }
}
