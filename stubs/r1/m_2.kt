// Replacement for the shrunken name r1.m_2: androidx.compose.ui.unit.LayoutDirection; hands on to it.
package r1

import androidx.compose.ui.unit.LayoutDirection

typealias m_2 = LayoutDirection
