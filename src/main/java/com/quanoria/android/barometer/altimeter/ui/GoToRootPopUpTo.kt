/*
 * Configures `popUpTo` so its target destination stays on the back stack.
 */
package com.quanoria.android.barometer.altimeter.ui

import androidx.navigation.PopUpToBuilder

internal object GoToRootPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
