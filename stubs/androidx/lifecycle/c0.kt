// Replacement for the shrunken name androidx.lifecycle.c0: androidx.lifecycle.ViewModel.
package androidx.lifecycle

typealias c0 = ViewModel
