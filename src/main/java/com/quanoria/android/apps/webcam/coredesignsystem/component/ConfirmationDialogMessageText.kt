/*
 * Renders the message string as a plain Material 3 Text with no extra styling.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class ConfirmationDialogMessageText(
    private val message: String
) {
    @Composable
    operator fun invoke() {
        Text(message)
    }
}
