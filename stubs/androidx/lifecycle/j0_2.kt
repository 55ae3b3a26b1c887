// Replacement for the shrunken name androidx.lifecycle.j0_2: androidx.lifecycle.ViewModelStoreOwner.
package androidx.lifecycle

typealias j0_2 = ViewModelStoreOwner
