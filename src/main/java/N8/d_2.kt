// The app's R8-merged holder N8.d_2: navigation-compose's composable(route, arguments, content) and kotlinx.serialization's nullable, handed on.
@file:Suppress("UNCHECKED_CAST")

package N8

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import y0.composable2

object d_2 {
    /** NavGraphBuilder.composable(route, arguments, content) with the other parameters at their defaults. */
    @JvmStatic
    fun l(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, defaults: Int) {
        builder.composable(
            route,
            arguments ?: emptyList(),
            content = composable2<AnimatedContentScope, NavBackStackEntry>(content),
        )
    }

    /** serializer.nullable. */
    @JvmStatic
    fun <T : Any> x(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
