// Replacement for the shrunken name app.barometer.ui.D4_2: androidx.compose.material3.SheetValue; hands on to it.
package app.barometer.ui

typealias D4_2 = androidx.compose.material3.SheetValue
