/*
 * Composable slot that emits one Text whose label is a fixed literal rather than a resource.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val SearchBarLambda4: @Composable () -> Unit = {
    Text("")
}
