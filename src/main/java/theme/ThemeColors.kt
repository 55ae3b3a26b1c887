package theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/** The app's light and dark Material colour schemes; the widget builds its day/night colours from them. */
object ThemeColors {
    val LightColorScheme = lightColorScheme()
    val DarkColorScheme = darkColorScheme()
}
