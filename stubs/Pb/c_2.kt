// Replacement for the shrunken name Pb.c_2: kotlin.jvm.functions.Function1 (world A).
package Pb

typealias c_2 = Function1<Any?, Any?>
