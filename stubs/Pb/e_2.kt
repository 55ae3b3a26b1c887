// Replacement for the shrunken name Pb.e_2: kotlin.jvm.functions.Function2 (world A).
package Pb

typealias e_2 = Function2<Any?, Any?, Any?>
