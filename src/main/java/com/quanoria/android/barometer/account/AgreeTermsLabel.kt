/*
 * Builds the sign-up terms notice as one centered line of white body text whose second part is
 * underlined.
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
internal fun AgreeTermsLabel() {
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        val str1 = stringResource(R.string.by_signing_up_you_are_agreeing_terms_of_service_1)
        withStyle(style = MaterialTheme.typography.bodyMedium.copy(color = Color.White).toSpanStyle()){
            // The trailing space keeps this plain first part from running into the underlined
            // second part, since nothing else joins the two strings.
            append("$str1 ")
        }
        val str2 = stringResource(R.string.by_signing_up_you_are_agreeing_terms_of_service_2)
        // This uses the same white bodyMedium style as the first span plus an underline, so only
        // the second string is decorated.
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
