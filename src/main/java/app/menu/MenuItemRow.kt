package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks.AppDrawerItemInfo
import app.di.ComposableContentLambda

/**
 * One drawer entry: its icon and title (ComposableContentLambda kind 1), reporting its option when
 * clicked, with a divider under it where the entry asks for one.
 */
@Composable
fun MenuItemRow(item: AppDrawerItemInfo, onClick: (Enum<*>) -> Unit) {
    Column {
        Box(Modifier.clickable { item.drawerOption?.let(onClick) }) {
            ComposableContentLambda(item, 1)()
        }
        if (item.addDivider) HorizontalDivider()
    }
}
