/*
 * Row-scoped composable content whose output matches DialogLambda3: one Text with the hard-coded
 * OK label.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val DialogLambda4: @Composable RowScope.() -> Unit = {
    Text("OK")
}
