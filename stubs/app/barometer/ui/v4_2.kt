// Replacement for the shrunken name app.barometer.ui.v4_2: androidx.compose.material3.Shapes; hands on to it.
package app.barometer.ui

typealias v4_2 = androidx.compose.material3.Shapes
