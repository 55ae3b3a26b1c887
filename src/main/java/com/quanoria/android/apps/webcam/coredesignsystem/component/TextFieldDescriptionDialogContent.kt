/*
 * Stacks three things in a column with 12 dp gaps: a description, a single-line text field bound
 * to state and, when isError is non-null, a full-width button in text-button colours showing that
 * string.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

private class TextFieldDescriptionDialogContent(
    private val description: String,
    private val keyboardType: KeyboardType,
    private val state: MutableState<String>,
    private val isError: String?,
    private val onClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(description)
            // Every edit is written straight back into state, so the displayed value always comes
            // from that shared holder.
            TextField(
                value = state.value,
                onValueChange = { state.value = it },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true
            )
            // When isError is null nothing is drawn here. When onClick is null the button still
            // appears, but tapping it does nothing.
            isError?.let {
                Button(
                    onClick = onClick ?: {},
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors()
                ) { Text(it) }
            }
        }
    }
}
