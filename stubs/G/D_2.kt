// Replacement for the shrunken name G.D_2: androidx.compose.animation.AnimatedVisibilityScope; hands on to it.
package G

typealias D_2 = androidx.compose.animation.AnimatedVisibilityScope
