// Replacement for the shrunken name c0.h_2 (world B): androidx.compose.animation.AnimatedVisibilityScope (also the supertype of AnimatedContentScope).
package c0

typealias h_2 = androidx.compose.animation.AnimatedVisibilityScope
