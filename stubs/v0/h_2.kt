// Replacement for the shrunken name v0.h_2: androidx.compose.ui.Alignment; hands on to it.
package v0

import androidx.compose.ui.Alignment

typealias h_2 = Alignment
