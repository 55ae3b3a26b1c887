// Replacement for the shrunken name v0.u1_2 (world B): androidx.compose.material3.TextFieldColors.
package v0

typealias u1_2 = androidx.compose.material3.TextFieldColors
