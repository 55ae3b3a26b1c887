// Replacement for the shrunken name F2.F_2: androidx.navigation.NavGraphBuilder (f = provider, h = destinations, a = build); hands on to it.
package F2

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider

typealias F_2 = NavGraphBuilder

val NavGraphBuilder.f: NavigatorProvider get() = provider

/** The builder's destination list: a destination added to it goes to addDestination. */
val NavGraphBuilder.h: MutableCollection<NavDestination>
    get() = object : AbstractMutableCollection<NavDestination>() {
        override val size: Int get() = 0
        override fun iterator(): MutableIterator<NavDestination> = mutableListOf<NavDestination>().iterator()
        override fun add(element: NavDestination): Boolean {
            addDestination(element)
            return true
        }
    }

fun NavGraphBuilder.a(): NavGraph = build()
