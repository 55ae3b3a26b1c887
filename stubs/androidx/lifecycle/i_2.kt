// Replacement for the shrunken name androidx.lifecycle.i_2: androidx.lifecycle.HasDefaultViewModelProviderFactory.
package androidx.lifecycle

typealias i_2 = HasDefaultViewModelProviderFactory
