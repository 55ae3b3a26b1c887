/*
 * Keeps onBack, the optional modifier, the optional view model and the flags so that invoke can
 * call RegisterRoute again with them.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composecore.ComposeCore

// Restarts RegisterRoute when its recompose scope is invalidated.
internal class RegisterRouteLambda(

    private val onBack: () -> Unit,

    private val modifier: Modifier?,

    private val viewModel: RegisterViewModel?,

    private val changed: Int,

    private val defaultFlags: Int,

) : (Composer, Int) -> Unit

{

    override fun invoke(composer: Composer, changed: Int) {

        // The stored changed, not the argument of invoke, is passed on with bit 0 set.
        RegisterRoute(onBack, modifier, viewModel, composer, ComposeCore.updateChangedFlags(this.changed or 1), defaultFlags)

    }

}
