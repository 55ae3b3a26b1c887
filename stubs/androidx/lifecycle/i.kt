// Replacement for the shrunken name androidx.lifecycle.i: RepeatOnLifecycleKt.repeatOnLifecycle; hands on to it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun Lifecycle.i(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = repeatOnLifecycle(state, block)
