/*
 * Emits one navigation item per top-level destination, using bottom-bar items when kind is 0 and
 * rail items for any other value. In both branches an item is selected when any destination in the
 * current destination's hierarchy has the same route. Its click callback passes that destination
 * to onNavigate. The icon and label content objects get 0 or 1 to match the branch.
 */
package app.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.navigation.TopLevelDestination
import com.google.android.gms.internal.measurement.x1_2
import app.callbacks.ComposeContent as NavigationIcon
import app.callbacks.TextContent as NavigationLabel

class IconSlots(
    val destinations: List<TopLevelDestination>,
    val currentDestination: NavDestination?,
    val onNavigate: (TopLevelDestination) -> Unit,
    val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override operator fun invoke(scope: Any) {
        val kind = this.kind
        when (kind) {
            // Items of the bottom navigation bar
            0 -> {
                // When kind is 0 the scope argument must be a RowScope; any other value makes this
                // cast throw ClassCastException.
                val rowScope = scope as RowScope
                for (destination in destinations) {
                    println(
                        "========== current destination ${currentDestination?.route}"
                    )
                    // Checking the whole hierarchy means a nested screen still marks its parent
                    // tab; with a null current destination nothing is selected.
                    val selected = currentDestination
                        ?.hierarchy
                        ?.any { it.route == destination.route }
                        ?: false
                    // Keyed on both values, so each item keeps one click lambda across
                    // recompositions and gets a new one only when the destination or the callback
                    // changes.
                    val onClick = remember(onNavigate, destination) {
                        { onNavigate(destination) }
                    }
                    x1_2.f(
                        rowScope,
                        selected,
                        onClick,
                        NavigationIcon(selected, destination, 0),
                        null,
                        null,
                        true,
                        NavigationLabel(destination, 0),
                        true,
                    )
                }
            }
            // Items of the navigation rail
            else -> {
                for (destination in destinations) {
                    val selected = currentDestination
                        ?.hierarchy
                        ?.any { it.route == destination.route }
                        ?: false
                    val onClick = remember(onNavigate, destination) {
                        { onNavigate(destination) }
                    }
                    x1_2.b(
                        selected,
                        onClick,
                        NavigationIcon(selected, destination, 1),
                        null,
                        null,
                        true,
                        NavigationLabel(destination, 1),
                        true,
                    )
                }
            }
        }
    }
}
