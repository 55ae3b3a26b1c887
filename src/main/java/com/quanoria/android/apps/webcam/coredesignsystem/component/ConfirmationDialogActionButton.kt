/*
 * Draws one button whose click runs onConfirm and then onCancel, in that order. Its label content
 * comes from DialogButtonContents.confirm.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

private class ConfirmationDialogActionButton(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Button(onClick = {
            onConfirm()
            onCancel()
        }, content = DialogButtonContents.confirm)
    }
}
