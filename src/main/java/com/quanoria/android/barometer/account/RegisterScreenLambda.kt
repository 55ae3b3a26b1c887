/*
 * Holds every argument of one RegisterScreen call, including the loading flag and the form state,
 * so that invoke can compose the screen again with those values.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.account.model.RegisterField
import composecore.ComposeCore
import registerstate.RegisterUiState

// Restarts RegisterScreen when its recompose scope is invalidated.
internal class RegisterScreenLambda(

    private val isLoading: Boolean,

    private val formState: RegisterUiState,

    private val onRegisterField: (RegisterField, String) -> Unit,

    private val onRegister: () -> Unit,

    private val onTerms: () -> Unit,

    private val onPrivacy: () -> Unit,

    private val onBack: () -> Unit,

    private val modifier: Modifier?,

    private val changed: Int,

    private val defaultFlags: Int,

) : (Composer, Int) -> Unit

{

    override fun invoke(composer: Composer, changed: Int) {

        // invoke ignores its changed argument and passes the stored one with bit 0 set; for
        // example, a stored 2 becomes 3.
        RegisterScreen(isLoading, formState, onRegisterField, onRegister, onTerms, onPrivacy, onBack, modifier, composer, ComposeCore.updateChangedFlags(this.changed or 1), defaultFlags)

    }

}
