// Replacement for the shrunken name app.barometer.ui.b2_2: androidx.compose.material3.DrawerValue; hands on to it.
package app.barometer.ui

typealias b2_2 = androidx.compose.material3.DrawerValue
