// Replacement for the shrunken name app.barometer.ui.c6_2: androidx.compose.material3.TextFieldDefaults (a = MinHeight, b = the colour scheme's default text field colours); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.barometer.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer

object c6_2 {
    @JvmField val a: Float = TextFieldDefaults.MinHeight.value

    @JvmStatic fun b(colorScheme: ColorScheme, composer: Composer): TextFieldColors =
        composeValue(composer) { with(TextFieldDefaults) { colorScheme.defaultTextFieldColors } }
}
