/*
 * Renders a button label whose text style and vertical padding follow enabled, with horizontal
 * padding set by the caller.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Rounded button content.
 */
@Composable
internal fun RowScope.RoundedButtonContent(
    enabled: Boolean,
    unselectedPaddingValue: Dp,
    content: String
) {
    // The style flips with enabled: bodySmall when true, titleSmall when false.
    val style = if (enabled) {
        MaterialTheme.typography.bodySmall
    } else {
        MaterialTheme.typography.titleSmall
    }

    // Disabled labels get 6 dp above and below and enabled ones get none; for example,
    // enabled=false with unselectedPaddingValue of 8 dp gives 6 dp vertical and 8 dp horizontal
    // padding.
    val padding = if (enabled) {
        0.dp
    } else 6.dp

    val modifier = Modifier
        .padding(vertical = padding)
        .padding(horizontal = unselectedPaddingValue)
    Text(
        text = content,
        modifier = modifier,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = style
    )
}
