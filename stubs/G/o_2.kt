// Replacement for the shrunken name G.o_2: androidx.compose.animation.AnimatedContentScope; hands on to it.
package G

typealias o_2 = androidx.compose.animation.AnimatedContentScope
