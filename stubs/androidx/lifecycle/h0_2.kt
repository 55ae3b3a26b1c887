// Replacement for the shrunken name androidx.lifecycle.h0_2: androidx.lifecycle.ViewModelProvider (a = its impl, a(c) = get(c), j = get(key, c)); hands on to it.
package androidx.lifecycle

import kotlin.reflect.KClass

typealias h0_2 = ViewModelProvider

/** The provider's inner implementation; the provider itself stands for it here. */
val ViewModelProvider.a: ViewModelProvider get() = this

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.a(modelClass: KClass<*>): ViewModel = get(modelClass as KClass<ViewModel>)

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.j(key: String, modelClass: KClass<*>): ViewModel = get(key, modelClass as KClass<ViewModel>)
