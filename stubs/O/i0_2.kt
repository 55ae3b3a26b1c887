// Replacement for the shrunken name O.i0_2: androidx.compose.foundation.layout.WindowInsetsHolder (k = systemBars); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package O

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder

typealias i0_2 = WindowInsetsHolder

val WindowInsetsHolder.k: WindowInsets get() = systemBars
