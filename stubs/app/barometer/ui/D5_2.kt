// Replacement for the shrunken name app.barometer.ui.D5_2: androidx.compose.material3.TimePickerColors; hands on to it.
package app.barometer.ui

typealias D5_2 = androidx.compose.material3.TimePickerColors
