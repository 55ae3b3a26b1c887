/*
 * Draws a button that calls onConfirm through a wrapping lambda on each click. It is labelled with
 * text, or with the R.string.yes resource when text is null.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R

private class ConfirmationDialogConfirmButton(
    private val onConfirm: () -> Unit,
    private val text: String?
) {
    @Composable
    operator fun invoke() {
        Button(onClick = { onConfirm() }) { Text(text ?: stringResource(R.string.yes)) }
    }
}
