package theme

import androidx.compose.ui.graphics.Color

/** The two ends of the app's button gradient (colorGradientBackgroundTop/Bottom). */
val GradientStart = Color(0xFF1565C0)
val GradientEnd = Color(0xFF0D47A1)
