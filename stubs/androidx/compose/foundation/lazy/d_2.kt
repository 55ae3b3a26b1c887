// Replacement for the shrunken name androidx.compose.foundation.lazy.d_2 (world B):
// androidx.compose.foundation.lazy.LazyListScope, with its shrunk members (item and items with the
// content held as a ComposableLambda; also those of j0.f_2, its implementation class); hands on to it.
package androidx.compose.foundation.lazy

import y0.composable1

typealias d_2 = LazyListScope

/** items(count) { content }. */
fun LazyListScope.a(count: Int, itemContent: Any) = items(count, itemContent = itemContent(itemContent))

/**
 * The content as an item lambda. A ComposableLambda is every FunctionN at once, and Kotlin's cast
 * to a function type checks the first arity it finds (2), so it is called through its 4-argument invoke.
 */
@Suppress("UNCHECKED_CAST")
private fun itemContent(content: Any): @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit =
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
    } else {
        content as @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit
    }

/** item(key) { content }. */
fun LazyListScope.c(key: Any?, content: Any) = item(key, content = composable1(content))

/** items(count, key, contentType) { content }. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.m(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent(itemContent))
