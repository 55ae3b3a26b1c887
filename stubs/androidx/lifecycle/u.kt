// Replacement for the shrunken name androidx.lifecycle.u: androidx.lifecycle.LifecycleObserver.
package androidx.lifecycle

typealias u = LifecycleObserver
