// Replacement for the shrunken name Q.A_2: androidx.compose.foundation.lazy.LazyListState (f = scrollToItem); hands on to it.
package Q

import androidx.compose.foundation.lazy.LazyListState

typealias A_2 = LazyListState

suspend fun LazyListState.f(index: Int) = scrollToItem(index)
