// Replacement for the shrunken name mj.e_2 (world B): Kotlin library statics merged by the shrinker
// (E = launch on a scope, G = listOf an array); hands on to them.
package mj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object e_2 {
    @JvmStatic fun E(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic fun <T> G(elements: Array<out T>): List<T> = listOf(*elements)
}
