/*
 * Stores one RegisterForm call's state, field callback, modifier and flags so that invoke can
 * repeat that call with the same values.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.account.model.RegisterField
import composecore.ComposeCore
import registerstate.RegisterUiState

// Restarts RegisterForm when its recompose scope is invalidated.
internal class RegisterFormLambda(

    private val state: RegisterUiState,

    private val onRegisterField: (RegisterField, String) -> Unit,

    private val modifier: Modifier?,

    private val changed: Int,

    private val defaultFlags: Int,

) : (Composer, Int) -> Unit

{

    override fun invoke(composer: Composer, changed: Int) {

        // Only the stored changed, with bit 0 set, reaches updateChangedFlags; the changed
        // argument of invoke is unused.
        RegisterForm(state, onRegisterField, modifier, composer, ComposeCore.updateChangedFlags(this.changed or 1), defaultFlags)

    }

}
