// Replacement for the shrunken name androidx.compose.material3.a1_2 (world B): TextKt (b = Text),
// called with an explicit composer and default-argument mask; hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import y0.emit

object a1_2 {
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer?, changed: Int,
        changed1: Int, default: Int,
    ) = composer.emit {
        // on(bit) is true only when that default bit is clear, meaning the argument was passed;
        // changed and changed1 are ignored, whereas the compiled material3 Text uses them to skip
        // recomposition.
        fun on(bit: Int) = default and (1 shl bit) == 0
        Text(
            text,
            if (on(1)) modifier!! else Modifier,
            if (on(2)) Color(color.toULong()) else Color.Unspecified,
            if (on(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            if (on(4)) fontStyle else null,
            if (on(5)) fontWeight else null,
            if (on(6)) fontFamily else null,
            if (on(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            if (on(8)) textDecoration else null,
            if (on(9)) textAlign ?: TextAlign.Unspecified else TextAlign.Unspecified,
            if (on(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            if (on(11)) TextOverflow(overflow) else TextOverflow.Clip,
            if (on(12)) softWrap else true,
            if (on(13)) maxLines else Int.MAX_VALUE,
            if (on(14)) minLines else 1,
            if (on(15)) onTextLayout else null,
            if (on(16)) style!! else LocalTextStyle.current,
        )
    }
}
