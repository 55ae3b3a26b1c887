// Replacement for the shrunken name androidx.lifecycle.e0_2: androidx.lifecycle.ViewModelProvider.Factory.
package androidx.lifecycle

typealias e0_2 = ViewModelProvider.Factory
