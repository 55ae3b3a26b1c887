package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.ui.theme.AppShapes
import app.ui.theme.AppTypography

/**
 * The app's Material theme: a dark colour scheme (light text on the gradient backgrounds) with the
 * app's shapes and typography.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(), shapes = AppShapes, typography = AppTypography, content = content)
}
