/*
 * Renders the given string as a Text styled with the current theme's bodyMedium typography.
 */
package com.quanoria.android.barometer.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun EditTextFieldContent(text: String) {
  Text(text, style = MaterialTheme.typography.bodyMedium)
}
