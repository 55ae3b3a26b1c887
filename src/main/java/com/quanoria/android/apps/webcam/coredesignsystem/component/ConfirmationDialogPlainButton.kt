/*
 * Draws a button that passes onDismiss straight through as its click handler. Its label content
 * comes from DialogButtonContents.dismiss.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

private class ConfirmationDialogPlainButton(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Button(onClick = onDismiss, content = DialogButtonContents.dismiss)
    }
}
