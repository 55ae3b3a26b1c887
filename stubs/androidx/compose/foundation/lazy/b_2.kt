// Replacement for the shrunken name androidx.compose.foundation.lazy.b_2 (world B):
// androidx.compose.foundation.lazy.LazyItemScope.
package androidx.compose.foundation.lazy

typealias b_2 = LazyItemScope
