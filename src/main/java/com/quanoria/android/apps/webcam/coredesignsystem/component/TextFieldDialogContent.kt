/*
 * Draws a single-line text field that mirrors state: it displays state.value and writes every edit
 * back into it. The text string serves as the placeholder, and keyboardType is passed on through
 * KeyboardOptions.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType

private class TextFieldDialogContent(
    private val keyboardType: KeyboardType,
    private val state: MutableState<String>,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        TextField(
            value = state.value,
            onValueChange = { state.value = it },
            placeholder = { Text(text) },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true
        )
    }
}
