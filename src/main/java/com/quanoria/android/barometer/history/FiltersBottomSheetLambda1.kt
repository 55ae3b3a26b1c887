/*
 * A composable lambda with no parameters that emits no content.
 */
package com.quanoria.android.barometer.history

import androidx.compose.runtime.Composable

internal val FiltersBottomSheetLambda1: @Composable () -> Unit = {}
