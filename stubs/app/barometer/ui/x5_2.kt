// Replacement for the shrunken name app.barometer.ui.x5_2: androidx.compose.material3.TextKt (b = Text, a = ProvideTextStyle); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.barometer.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object x5_2 {
    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
     *  maxLines, minLines, style); [default] keeps the bit positions of the full Text (17 parameters). */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = compose(composer) {
        // fontStyle, fontFamily, textDecoration and onTextLayout cannot be set through this stub
        // and always go as null, which are Text's own defaults. A null style takes
        // LocalTextStyle.current, whereas material3's Text requires a non-null one.
        Text(
            text!!,
            if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            if (default.isDefault(2)) Color.Unspecified else Color(color.toULong()),
            if (default.isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
            null,
            if (default.isDefault(5)) null else fontWeight,
            null,
            if (default.isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            null,
            if (default.isDefault(9)) null else textAlign,
            if (default.isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            if (default.isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
            if (default.isDefault(12)) true else softWrap,
            if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            if (default.isDefault(14)) 1 else minLines,
            null,
            if (default.isDefault(16) || style == null) LocalTextStyle.current else style
        )
    }

    /** ProvideTextStyle(value, content). */
    @JvmStatic
    fun a(value: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) = compose(composer) {
        @Suppress("UNCHECKED_CAST")
        ProvideTextStyle(value, content as @Composable () -> Unit)
    }
}
