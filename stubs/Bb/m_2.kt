// Replacement for the shrunken name Bb.m_2: kotlin.Pair; a = first, b = second.
package Bb

typealias m_2<A, B> = Pair<A, B>

val <A> Pair<A, *>.a: A get() = first

val <B> Pair<*, B>.b: B get() = second
