// Replacement for the shrunken name Pb.g_2: kotlin.jvm.functions.Function4 (world A).
package Pb

typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
