// Replacement for the shrunken name Bb.g_2: kotlin.NoWhenBranchMatchedException.
package Bb

typealias g_2 = NoWhenBranchMatchedException
