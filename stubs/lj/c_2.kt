// Replacement for the shrunken name lj.c_2: kotlin.jvm.functions.Function1 (world B).
package lj

typealias c_2 = Function1<Any?, Any?>
