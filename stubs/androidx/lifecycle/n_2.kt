// Replacement for the shrunken name androidx.lifecycle.n_2: androidx.lifecycle.Lifecycle.State.
package androidx.lifecycle

typealias n_2 = Lifecycle.State
