/*
 * Row-scoped composable content that renders one Text with the localized R.string.yes resource,
 * giving the same output as DialogLambda1.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R

@Suppress("ktlint:standard:property-naming")
internal val DialogLambda5: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.yes))
}
