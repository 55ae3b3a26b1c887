// Replacement for the shrunken name O.T_2: androidx.compose.foundation.layout.PaddingValues; hands on to it.
package O

typealias T_2 = androidx.compose.foundation.layout.PaddingValues
