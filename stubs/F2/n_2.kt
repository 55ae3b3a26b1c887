// Replacement for the shrunken name F2.n_2: androidx.navigation.NavigatorState (d = markTransitionComplete); hands on to it.
package F2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState

typealias n_2 = NavigatorState

fun NavigatorState.d(entry: NavBackStackEntry) = markTransitionComplete(entry)
