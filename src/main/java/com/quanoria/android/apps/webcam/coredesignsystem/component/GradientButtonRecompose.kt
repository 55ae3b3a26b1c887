package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/**
 * Gradient button recompose.
 */
@Composable
internal fun GradientButtonRecompose(
    text: String,
    gradient: Brush,
    modifier: Modifier,
    onClick: () -> Unit
) = GradientButton(text, gradient, modifier, onClick)
