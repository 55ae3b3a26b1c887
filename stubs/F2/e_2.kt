// Replacement for the shrunken name F2.e_2: androidx.navigation.NamedNavArgumentKt (g = navArgument); hands on to it.
package F2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

object e_2 {
    @JvmStatic
    fun g(name: String, builder: (NavArgumentBuilder) -> Any?): NamedNavArgument = navArgument(name) { builder(this) }
}
