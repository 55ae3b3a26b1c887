/*
 * Shows raw input with delimiters inserted, as a Compose VisualTransformation. Input is cut to the
 * length of the delimiter-free pattern, a delimiter is added at the pattern's first and last
 * delimiter positions, and SpacedOffsetMapping translates cursor offsets.
 */
package app.barometer.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.barometer.internal.InputPattern
import app.barometer.text.SpacedOffsetMapping

class SpacedTextFormatter(
    val pattern: InputPattern,
) : VisualTransformation {
    /**
     * With no delimiter in the pattern, both indices are -1 and nothing is inserted.
     */
    val firstSpacesAt: Int = pattern.patternWithDelimiters.indexOf(pattern.delimiter)
    val lastSpacesAt: Int = pattern.patternWithDelimiters.lastIndexOf(pattern.delimiter)
    val lastOf: Int = pattern.patternWithoutDelimiters.length
    val offsetMapping: OffsetMapping = SpacedOffsetMapping(this, 4)

    override fun filter(text: AnnotatedString): TransformedText {
        val rawText = truncate(text.text)
        val formattedText = buildFormattedText(rawText)

        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }

    private fun truncate(text: String): String =
        if (text.length > lastOf) text.substring(0, lastOf) else text

    private fun buildFormattedText(rawText: String): String {
        val builder = StringBuilder()
        var length = 0

        for (symbol in rawText) {
            length += 1
            builder.append(symbol)

            // Only these two delimiters are written. For a pattern like dd/mm/yyyy, firstSpacesAt
            // is 2 and lastSpacesAt is 5, so 12345678 becomes 12/34/5678, with the second
            // delimiter added after the fourth character because 4 + 1 = 5.
            if (firstSpacesAt == length || (lastSpacesAt == length + 1)) {
                builder.append(pattern.delimiter)
            }

        }

        return builder.toString()
    }
}
