/*
 * Captures the arguments of one RegisterContent call so that invoke can call RegisterContent again
 * with the same state, callbacks, modifier and default flags.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.account.model.RegisterField
import composecore.ComposeCore
import registerstate.RegisterUiState

// Restarts RegisterContent when its recompose scope is invalidated.
internal class RegisterContentLambda(

    private val state: RegisterUiState,

    private val onRegisterField: (RegisterField, String) -> Unit,

    private val onRegister: () -> Unit,

    private val onTerms: () -> Unit,

    private val onPrivacy: () -> Unit,

    private val modifier: Modifier?,

    private val changed: Int,

    private val defaultFlags: Int,

) : (Composer, Int) -> Unit

{

    override fun invoke(composer: Composer, changed: Int) {

        // The changed argument of invoke is ignored. The stored changed, with bit 0 forced on,
        // goes through ComposeCore.updateChangedFlags; for example, a stored 4 becomes 5.
        RegisterContent(state, onRegisterField, onRegister, onTerms, onPrivacy, modifier, composer, ComposeCore.updateChangedFlags(this.changed or 1), defaultFlags)

    }

}
