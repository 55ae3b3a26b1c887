/*
 * Composable slot that draws ClearIcon with the localized R.string.clear_search text as its
 * content description, so accessibility services can announce it; the tint is n1.r_2.e, as in
 * SearchBarLambda6.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R
import icons.ClearIcon

@Suppress("ktlint:standard:property-naming")
internal val SearchBarLambda7: @Composable () -> Unit = {
    Icon(
        imageVector = ClearIcon,
        contentDescription = stringResource(R.string.clear_search),
        tint = n1.r_2.e,
    )
}
