package com.telvilor.coreui.theme

import androidx.compose.ui.graphics.Color

/** The dark translucent background of the cards laid over the screens' backdrop. */
val CardBackground = Color(0xCC1B2838)
