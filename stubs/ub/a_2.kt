// Replacement for the shrunken name ub.a_2: dagger.internal.DoubleCheck (a = provider: the delegate runs once, its value is kept); the double-checked lock is Kotlin's lazy.
package ub

import javax.inject.Provider

object a_2 {
    @JvmStatic
    fun <T> a(delegate: Provider<T>): Provider<T> {
        val value by lazy { delegate.get() }
        return Provider { value }
    }
}
