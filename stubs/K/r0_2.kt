// Replacement for the shrunken name K.r0_2: androidx.compose.foundation.gestures.Orientation; hands on to it.
package K

typealias r0_2 = androidx.compose.foundation.gestures.Orientation
