// Replacement for the shrunken name androidx.compose.foundation.pager.d_2 (world B):
// androidx.compose.foundation.pager.PagerState, with its shrunk members; hands on to it.
package androidx.compose.foundation.pager

typealias d_2 = PagerState

fun PagerState.j(): Int = currentPage
fun PagerState.o(): Int = pageCount
