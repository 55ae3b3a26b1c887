/*
 * Composable slot that draws DecorativeIcon with a literal content description instead of null,
 * and uses the same n1.r_2.e tint as the other icon slots.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons.DecorativeIcon

@Suppress("ktlint:standard:property-naming")
internal val SearchBarLambda8: @Composable () -> Unit = {
    Icon(
        imageVector = DecorativeIcon,
        contentDescription = "",
        tint = n1.r_2.e,
    )
}
