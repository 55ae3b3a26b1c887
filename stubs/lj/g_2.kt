// Replacement for the shrunken name lj.g_2: kotlin.jvm.functions.Function4 (world B).
package lj

typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
