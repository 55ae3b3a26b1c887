package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Rounded button recompose.
 */
@Composable
internal fun RoundedButtonRecompose(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle,
    enabled: Boolean,
    enabledPadding: Boolean,
    unselectedPaddingValue: Dp,
    textColor: Color
) = RoundedButton(
    text,
    onClick,
    modifier,
    style,
    enabled,
    enabledPadding,
    unselectedPaddingValue,
    textColor
)
