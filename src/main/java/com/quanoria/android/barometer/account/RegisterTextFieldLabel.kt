/*
 * Wraps a label string in a composable slot that draws it with the theme's bodyMedium text style.
 */
package com.quanoria.android.barometer.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun registerLabel(label: String): @Composable () -> Unit = {
    Text(
        text = label,
        style = MaterialTheme.typography.bodyMedium
    )
}
