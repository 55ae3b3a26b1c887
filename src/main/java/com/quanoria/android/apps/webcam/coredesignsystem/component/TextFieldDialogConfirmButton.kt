/*
 * Draws a button whose click reads the current value of state, passes it to onConfirm and then
 * calls onDismiss, so the value is handed over before dismissal.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class TextFieldDialogConfirmButton(
    private val onConfirm: (String) -> Unit,
    private val state: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        Button(onClick = {
            val text = state.value
            onConfirm(text)
            onDismiss()
        }) { Text(text = text) }
    }
}
