/*
 * Draws one drawer row for items[index], and its click handler closes the drawer and forwards the
 * selection.
 */
package app.callbacks

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.menu.MenuItemRow
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyNavItem(
    index: Int,
    items: ArrayList<AppDrawerItemInfo>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onSelect: (Enum<*>) -> Unit
) {
    // The index must be within the list, or this throws IndexOutOfBoundsException.
    val item = items[index]
    // Remembered against its three inputs, so the same handler instance is reused until one of
    // them changes.
    val itemClicked = remember(scope, drawerState, onSelect) {
        NavOptionHandler(scope, onSelect, drawerState)
    }

    MenuItemRow(item, itemClicked)
}
