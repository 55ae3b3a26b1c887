/*
 * Draws a button labelled with the given text whose click goes straight to onDismiss, without
 * reading any input state.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class TextFieldDialogCancelButton(
    private val onDismiss: () -> Unit,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        Button(onClick = onDismiss) { Text(text = text) }
    }
}
