// Replacement for the shrunken name F2.k_2: androidx.navigation.NavBackStackEntry.
package F2

typealias k_2 = androidx.navigation.NavBackStackEntry
