// Replacement for the shrunken name Vb.i_2: kotlin.ranges.IntRange.
package Vb

typealias i_2 = IntRange
