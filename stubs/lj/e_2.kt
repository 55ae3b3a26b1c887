// Replacement for the shrunken name lj.e_2: kotlin.jvm.functions.Function2 (world B).
package lj

typealias e_2 = Function2<Any?, Any?, Any?>
