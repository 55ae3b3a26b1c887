// Replacement for the shrunken name J8.i_2: androidx.core.view.SoftwareKeyboardControllerCompat.
package J8

typealias i_2 = androidx.core.view.SoftwareKeyboardControllerCompat
