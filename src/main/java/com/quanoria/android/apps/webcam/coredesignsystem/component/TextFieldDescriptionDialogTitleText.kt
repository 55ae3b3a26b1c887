/*
 * Renders the title string as a plain Material 3 Text with no extra styling.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class TextFieldDescriptionDialogTitleText(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        Text(text = title)
    }
}
