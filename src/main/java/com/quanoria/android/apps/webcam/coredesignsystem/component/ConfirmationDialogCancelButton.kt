/*
 * Draws a button that calls onCancel when clicked. It is labelled with text, or with the
 * R.string.cancel resource when text is null.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R

private class ConfirmationDialogCancelButton(
    private val onCancel: () -> Unit,
    private val text: String?
) {
    @Composable
    operator fun invoke() {
        Button(onClick = onCancel) { Text(text ?: stringResource(R.string.cancel)) }
    }
}
