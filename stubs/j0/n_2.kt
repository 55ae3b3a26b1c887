// Replacement for the shrunken name j0.n_2 (world B): androidx.compose.foundation.lazy.LazyListItemInfo
// (its member a = index is in androidx/compose/foundation/lazy/e_2.kt).
package j0

typealias n_2 = androidx.compose.foundation.lazy.LazyListItemInfo
