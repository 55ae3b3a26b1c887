/*
 * Each call returns a new MutableState holding a fresh ID from View.generateViewId().
 */
package com.quanoria.android.barometer.premium

import android.view.View
import androidx.compose.runtime.mutableStateOf

internal object ContainerIdGenerator : () -> Any {
    override fun invoke(): Any {
        return mutableStateOf(View.generateViewId())
    }
}
