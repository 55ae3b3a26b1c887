/*
 * Click handler for drawer options that starts closing the drawer, then reports the selection.
 */
package app.callbacks

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavOptionHandler(
    private val scope: CoroutineScope,
    private val onSelect: (Enum<*>) -> Unit,
    private val drawerState: DrawerState
) : (Enum<*>) -> Unit {
    override fun invoke(navOption: Enum<*>) {
        // launch returns immediately, so onSelect runs before the suspending close animation
        // finishes.
        scope.launch {
            drawerState.close()
        }
        onSelect(navOption)
    }
}
