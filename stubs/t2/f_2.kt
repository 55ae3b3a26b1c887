// Replacement for the shrunken name t2.f_2: androidx.glance.text.TextStyle(color, fontSize, fontWeight, textAlign) with the default mask; hands on to it.
package t2

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/** Bit 4 of [mask] leaves textAlign at its default; the style's other fields keep theirs. */
fun f_2(color: ColorProvider, fontSize: TextUnit?, fontWeight: FontWeight?, textAlign: TextAlign?, mask: Int): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = if (mask and 16 != 0) null else textAlign)
