// Replacement for the shrunken name Gb.a_2: kotlin.coroutines.intrinsics.CoroutineSingletons; hands on its COROUTINE_SUSPENDED.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")
package Gb

import kotlin.coroutines.intrinsics.CoroutineSingletons

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
}
