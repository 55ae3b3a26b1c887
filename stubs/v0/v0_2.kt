// Replacement for the shrunken name v0.v0_2 (world B): androidx.compose.material3.TextFieldDefaults
// (a = the object, c = colors with every colour given), called with an explicit composer; hands on
// to it.
package v0

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import y0.read

object v0_2 {
    @JvmField val a = TextFieldDefaults

    /**
     * Unlike the compiled TextFieldDefaults.colors, this ignores the changed and changed1 masks
     * and takes no default mask, so every colour must be passed; composer.read calls colors with 0
     * as its changed value and throws on a null composer.
     */
    fun c(
        focusedTextColor: Color, unfocusedTextColor: Color, disabledTextColor: Color, errorTextColor: Color,
        focusedContainerColor: Color, unfocusedContainerColor: Color, disabledContainerColor: Color,
        errorContainerColor: Color, cursorColor: Color, errorCursorColor: Color, selectionColors: TextSelectionColors,
        focusedIndicatorColor: Color, unfocusedIndicatorColor: Color, disabledIndicatorColor: Color,
        errorIndicatorColor: Color, focusedLeadingIconColor: Color, unfocusedLeadingIconColor: Color,
        disabledLeadingIconColor: Color, errorLeadingIconColor: Color, focusedTrailingIconColor: Color,
        unfocusedTrailingIconColor: Color, disabledTrailingIconColor: Color, errorTrailingIconColor: Color,
        focusedLabelColor: Color, unfocusedLabelColor: Color, disabledLabelColor: Color, errorLabelColor: Color,
        focusedPlaceholderColor: Color, unfocusedPlaceholderColor: Color, disabledPlaceholderColor: Color,
        errorPlaceholderColor: Color, focusedSupportingTextColor: Color, unfocusedSupportingTextColor: Color,
        disabledSupportingTextColor: Color, errorSupportingTextColor: Color, focusedPrefixColor: Color,
        unfocusedPrefixColor: Color, disabledPrefixColor: Color, errorPrefixColor: Color, focusedSuffixColor: Color,
        unfocusedSuffixColor: Color, disabledSuffixColor: Color, errorSuffixColor: Color, composer: Composer?,
        changed: Int, changed1: Int,
    ): TextFieldColors = composer.read {
        TextFieldDefaults.colors(
            focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor,
            unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor,
            selectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor,
            errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor,
            errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor,
            errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
            focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor,
            focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor,
            errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor,
            errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor,
        )
    }
}
