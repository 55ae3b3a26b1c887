// Replacement for the shrunken name Pb.a_2: kotlin.jvm.functions.Function0 (world A).
package Pb

typealias a_2 = Function0<Any?>
