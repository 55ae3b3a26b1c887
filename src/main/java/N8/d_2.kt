// The app's R8-merged holder N8.d_2: navigation-compose's composable(route, arguments, content) and kotlinx.serialization's nullable, handed on.
@file:Suppress("UNCHECKED_CAST")

package N8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object d_2 {
    /** NavGraphBuilder.composable(route, arguments, content) with the other parameters at their defaults. */
    @JvmStatic
    fun l(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, defaults: Int) {
        builder.composable(
            route,
            arguments ?: emptyList(),
            content = if (content is androidx.compose.runtime.internal.ComposableLambda) {
                { entry -> content.invoke(this, entry, androidx.compose.runtime.currentComposer, 0); Unit }
            } else {
                content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            },
        )
    }

    /** serializer.nullable. */
    @JvmStatic
    fun <T : Any> x(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
