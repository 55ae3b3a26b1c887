// Replacement for the shrunken name androidx.compose.material3.f1_2 (world B):
// androidx.compose.material3.TimePickerState.
package androidx.compose.material3

typealias f1_2 = TimePickerState
