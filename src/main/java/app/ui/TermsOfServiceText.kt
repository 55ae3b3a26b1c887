/*
 * Renders the terms-of-service agreement line as one centered Text. It joins two string resources
 * with a space, each styled from the same typography entry and color, and the second carries an
 * explicit null text decoration.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.telvilor.coreui.R

@Composable
fun TermsOfServiceText() {
    val text = buildAnnotatedString {
        val baseStyle = MaterialTheme.typography.k.copy(color = Color.e)
        val linkStyle = MaterialTheme.typography.k.copy(color = Color.e, textDecoration = null)
        // toSpanStyle keeps only the character-level parts of each TextStyle, so alignment comes
        // from the Text call below.
        append(
            AnnotatedString(
                stringResource(R.string.by_signing_up_you_are_agreeing_terms_of_service_1) + " ",
                baseStyle.toSpanStyle()
            )
        )
        // No space is appended after this part, so the text ends exactly where the second resource
        // ends.
        append(
            AnnotatedString(
                stringResource(R.string.by_signing_up_you_are_agreeing_terms_of_service_2),
                linkStyle.toSpanStyle()
            )
        )
    }

    Text(
        text = text,
        textAlign = TextAlign.Center
    )
}
