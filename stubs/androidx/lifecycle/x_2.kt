// Replacement for the shrunken name androidx.lifecycle.x_2 (world B): androidx.lifecycle.LifecycleOwner.
package androidx.lifecycle

typealias x_2 = LifecycleOwner
