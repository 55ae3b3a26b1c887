// Replacement for the shrunken name lj.a_2: kotlin.jvm.functions.Function0 (world B).
package lj

typealias a_2 = Function0<Any?>
