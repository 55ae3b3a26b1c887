// Replacement for the shrunken name lj.f_2: kotlin.jvm.functions.Function3 (world B).
package lj

typealias f_2 = Function3<Any?, Any?, Any?, Any?>
