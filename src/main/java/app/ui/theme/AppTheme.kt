package app.ui.theme

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/** The app's shapes: Material's defaults. */
val AppShapes = Shapes()

/** The app's typography: Material's defaults. */
val AppTypography = Typography()
