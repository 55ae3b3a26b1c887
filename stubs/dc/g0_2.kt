// Replacement for the shrunken name dc.g0_2: kotlinx.coroutines.flow.SharingStarted; a(mask) = WhileSubscribed$default.
package dc

import kotlinx.coroutines.flow.SharingStarted

object g0_2 {
    /** WhileSubscribed with the shrinker's default mask (bit 2: default replay expiration); the stop timeout is 5 s. */
    @JvmStatic fun a(mask: Int): SharingStarted = SharingStarted.WhileSubscribed(
        if (mask and 1 != 0) 0L else 5_000L,
        Long.MAX_VALUE
    )
}
