package app.theme

import androidx.compose.ui.graphics.Color

/** The accent of the switches' tracks (the app's blue). */
val AccentColor = Color(0xFF2F80ED)
