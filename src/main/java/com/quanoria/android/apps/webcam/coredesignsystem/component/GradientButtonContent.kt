/*
 * Draws a box filled with the given gradient inside the caller's row, with bold white text centred
 * in it and padded 24 dp horizontally and 16 dp vertically.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Gradient button content.
 */
@Composable
internal fun RowScope.GradientButtonContent(
    gradient: Brush,
    modifier: Modifier,
    text: String
) {
    // The background comes first in the chain, so it fills the box's full size, including any
    // padding that the caller's modifier adds.
    val updatedModifier = Modifier.background(gradient).then(modifier)
    Box(
        modifier = updatedModifier,
        contentAlignment = Alignment.Center
    ) {
        // The text colour is always white, whatever the theme's colour scheme.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(vertical = 16.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
