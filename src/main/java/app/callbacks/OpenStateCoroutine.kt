package app.callbacks

import app.barometer.ui.a2_2
import app.barometer.ui.b2_2
import app.barometer.ui.a
import app.barometer.ui.b
import app.barometer.ui.c
import app.barometer.ui.d

/**
 * The scope parameter is never used; only the captured state is touched.
 */
class OpenStateCoroutine(val state: a2_2) : suspend (ac.z_2) -> Unit {
    override suspend fun invoke(scope: ac.z_2) {
        // toggles the drawer: closes it when open, otherwise animates it open
        if (state.c()) {
            state.b()
        } else {
            a2_2.a(state, b2_2.Open, state.d)
        }
    }
}
