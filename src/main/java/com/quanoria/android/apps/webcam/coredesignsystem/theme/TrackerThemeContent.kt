/*
 * Wraps content in MaterialTheme using the caller's color scheme, while TrackerTypography and
 * TrackerShapes stay fixed, so only the colors vary between callers.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import designsystem.TrackerShapes
import designsystem.TrackerTypography

@Composable
internal fun TrackerThemeContent(
  colorScheme: ColorScheme,
  content: @Composable () -> Unit,
) {
  MaterialTheme(
    colorScheme = colorScheme,
    typography = TrackerTypography,
    shapes = TrackerShapes,
    content = content
  )
}
