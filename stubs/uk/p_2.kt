// Replacement for the shrunken name uk.p_2 (world B): ComposablesKt (currentCompositeKeyHash,
// invalidApplier); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package uk

import androidx.compose.runtime.Composer

object p_2 {
    @JvmStatic fun U(composer: Composer): Int = composer.compoundKeyHash
    @JvmStatic fun a0(): Unit = androidx.compose.runtime.invalidApplier()
}
