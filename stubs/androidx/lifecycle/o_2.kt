// Replacement for the shrunken name androidx.lifecycle.o_2: androidx.lifecycle.Lifecycle (a = addObserver, b = currentState, c = removeObserver); hands on to it.
package androidx.lifecycle

typealias o_2 = Lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.b(): Lifecycle.State = currentState

fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)
