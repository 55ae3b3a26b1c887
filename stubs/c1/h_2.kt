// Replacement for the shrunken name c1.h_2: androidx.compose.ui.semantics.Role (a = its int value); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c1

import androidx.compose.ui.semantics.Role

typealias h_2 = Role

val Role.a: Int get() = value
