/*
 * Builds a centered two-part privacy notice: the lead text with a trailing space, then the policy
 * text, each as a span of a white copy of the shared style.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.telvilor.coreui.R
import app.barometer.ui.k

internal object PrivacyPolicyTextContent {
    @Composable
    operator fun RowScope.invoke() {
        val annotatedString = buildAnnotatedString {

            val leadStyle = f0.g6_2.a.current.k.copy(color = androidx.compose.ui.graphics.Color.White)
            val linkStyle = f0.g6_2.a.current.k.copy(color = androidx.compose.ui.graphics.Color.White)

            // The appended space keeps the two strings from running together.
            append(AnnotatedString(stringResource(R.string.view_our_privacy_policy_1) + " ", leadStyle.toSpanStyle()))

            append(AnnotatedString(stringResource(R.string.view_our_privacy_policy_2), linkStyle.toSpanStyle()))
        }


        // toSpanStyle drops paragraph attributes, so alignment has to be set on Text here.
        Text(annotatedString, textAlign = TextAlign.Center)
    }
}
