/*
 * A Material button with a transparent container and zero content padding, so nothing of the
 * theme's container colour is drawn and the content fills the whole button face. The click goes
 * through a wrapper, and GradientButtonContent receives the brush and the text.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A button whose face is [brush] with [text] on it. */
@Composable
internal fun GradientButton(
    text: String,
    brush: Brush,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = GradientButtonOnClickWrapper(onClick),
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(),
    ) {
        GradientButtonContent(brush, Modifier, text)
    }
}
