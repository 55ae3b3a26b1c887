package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Icon rounded button.
 */
@Composable
internal fun IconRoundedButtonRecompose(
    text: String,
    painterResId: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle
) = IconRoundedButton(text, painterResId, onClick, modifier, style)
