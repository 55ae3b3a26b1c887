/*
 * Builds the privacy policy notice as one centered line of white body text, with the second string
 * underlined so it stands apart from the first.
 */
package com.quanoria.android.barometer.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.quanoria.android.barometer.altimeter.R

@Composable
internal fun PrivacyPolicyLabel() {
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        val str1 = stringResource(R.string.view_our_privacy_policy_1)
        withStyle(style = MaterialTheme.typography.bodyMedium.copy(color = Color.White).toSpanStyle()){
            // The appended space separates this plain part from the underlined part that follows,
            // since nothing else joins them.
            append("$str1 ")
        }
        val str2 = stringResource(R.string.view_our_privacy_policy_2)
        // This copies the white bodyMedium style and adds an underline, so only the second string
        // is decorated.
        withStyle(style = MaterialTheme.typography.bodyMedium.copy(color = Color.White,
            textDecoration = TextDecoration.Underline).toSpanStyle()){
            append(str2)
        }
    }

    Text(
        text = annotatedLinkString,
        textAlign = TextAlign.Center
    )
}
