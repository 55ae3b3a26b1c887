package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Re-invokes [CircleButton] with the captured arguments.
 */
@Composable
internal fun CircleButtonContent(
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    backgroundColor: Color,
    iconColor: Color
) = CircleButton(imageVector, onClick, modifier, enabled, backgroundColor, iconColor)
