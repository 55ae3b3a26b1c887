// Replacement for the shrunken name d2.o0_2 (world B): androidx.compose.ui.platform.SoftwareKeyboardController.
package d2

typealias o0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
