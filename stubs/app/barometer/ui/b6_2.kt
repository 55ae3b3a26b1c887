// Replacement for the shrunken name app.barometer.ui.b6_2: androidx.compose.material3.TextFieldColors (a = copy with five colours); hands on to it.
package app.barometer.ui

import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color

object b6_2 {
    /** colors.copy(...) with five colours, in the order of TextFieldColors' parameters (which five is a guess from the call: container colours, cursor, indicators). */
    @JvmStatic
    fun a(colors: TextFieldColors, focusedContainer: Long, unfocusedContainer: Long, cursor: Long, focusedIndicator: Long, unfocusedIndicator: Long): TextFieldColors =
        colors.copy(
            focusedContainerColor = Color(focusedContainer.toULong()),
            unfocusedContainerColor = Color(unfocusedContainer.toULong()),
            cursorColor = Color(cursor.toULong()),
            focusedIndicatorColor = Color(focusedIndicator.toULong()),
            unfocusedIndicatorColor = Color(unfocusedIndicator.toULong())
        )
}
