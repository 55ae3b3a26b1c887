// Replacement for the shrunken name app.barometer.ui.M3_2: the material3 drawer's close coroutine (launches DrawerState.close()); hands on to it.
package app.barometer.ui

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class M3_2(private val state: DrawerState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.close()
}
