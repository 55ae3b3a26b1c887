// Replacement for the shrunken name Bb.c_2: kotlin.Deprecated (the annotation a reflective getter lookup skips).
package Bb

typealias c_2 = Deprecated
