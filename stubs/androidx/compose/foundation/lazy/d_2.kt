// Replacement for the shrunken name androidx.compose.foundation.lazy.d_2 (world B):
// androidx.compose.foundation.lazy.LazyListScope, with its shrunk members (item and items with the
// content held as a ComposableLambda; also those of j0.f_2, its implementation class); hands on to it.
package androidx.compose.foundation.lazy

import y0.composable1
import y0.composable2

typealias d_2 = LazyListScope

/** items(count) { content }. */
fun LazyListScope.a(count: Int, itemContent: Any) = items(count, itemContent = composable2<LazyItemScope, Int>(itemContent))

/** item(key) { content }. */
fun LazyListScope.c(key: Any?, content: Any) = item(key, content = composable1(content))

/** items(count, key, contentType) { content }. */
fun LazyListScope.m(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, composable2<LazyItemScope, Int>(itemContent))
