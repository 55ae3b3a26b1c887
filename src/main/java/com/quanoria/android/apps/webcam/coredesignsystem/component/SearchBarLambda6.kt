/*
 * Composable slot that draws SearchIcon tinted by n1.r_2.e; its null content description leaves
 * the icon without an accessibility label.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons.SearchIcon

@Suppress("ktlint:standard:property-naming")
internal val SearchBarLambda6: @Composable () -> Unit = {
    Icon(
        imageVector = SearchIcon,
        contentDescription = null,
        tint = n1.r_2.e,
    )
}
