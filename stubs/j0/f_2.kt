// Replacement for the shrunken name j0.f_2 (world B): LazyListIntervalContent, the implementation of
// LazyListScope, served as that public type (its member m = items is in
// androidx/compose/foundation/lazy/d_2.kt).
package j0

typealias f_2 = androidx.compose.foundation.lazy.LazyListScope
