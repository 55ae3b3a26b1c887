// Replacement for the shrunken name androidx.compose.foundation.lazy.e_2 (world B):
// androidx.compose.foundation.lazy.LazyListState, with its shrunk members and those of its layout
// info (LazyListLayoutInfo, LazyListItemInfo = j0.n_2); hands on to it.
package androidx.compose.foundation.lazy

typealias e_2 = LazyListState

fun LazyListState.i(): LazyListLayoutInfo = layoutInfo
fun LazyListState.h(): Int = firstVisibleItemIndex

/** animateScrollToItem(index), as the shrunk static form. */
suspend fun LazyListState.Companion.g(state: LazyListState, index: Int) = state.animateScrollToItem(index)

fun LazyListLayoutInfo.g(): List<LazyListItemInfo> = visibleItemsInfo
val LazyListItemInfo.a: Int get() = index
