// Replacement for the shrunken name androidx.lifecycle.v_2: androidx.lifecycle.LifecycleOwner.
package androidx.lifecycle

typealias v_2 = LifecycleOwner
