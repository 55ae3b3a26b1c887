/*
 * Row-scoped composable content that renders the fixed label OK as one Text, with no string
 * resource.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val DialogLambda3: @Composable RowScope.() -> Unit = {
    Text("OK")
}
