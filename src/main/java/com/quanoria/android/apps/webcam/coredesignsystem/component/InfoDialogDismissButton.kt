/*
 * Draws a button whose click calls onDismiss through a wrapping lambda. Its label content comes
 * from DialogButtonContents.info.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

private class InfoDialogDismissButton(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Button(onClick = { onDismiss() }, content = DialogButtonContents.info)
    }
}
