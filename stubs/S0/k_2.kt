// Replacement for the shrunken name S0.k_2: androidx.compose.ui.layout.ContentScale; hands on to it.
package S0

import androidx.compose.ui.layout.ContentScale

typealias k_2 = ContentScale
