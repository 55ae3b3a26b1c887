/*
 * Sets `inclusive` to false, so `popUpTo` keeps its target destination on the stack.
 */
package com.quanoria.android.barometer.altimeter.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
