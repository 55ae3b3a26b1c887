/*
 * Receives the inner padding from its caller and composes AppBackground. The background's content
 * is a RegisterScreenBodyLambda that carries that padding plus the state and callbacks fixed at
 * construction.
 */
package com.quanoria.android.barometer.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppBackground
import com.quanoria.android.barometer.account.model.RegisterField
import composelambda.ComposableLambdas
import registerstate.RegisterUiState

internal class RegisterScreenContentLambda(

    private val modifier: Modifier,

    private val isLoading: Boolean,

    private val formState: RegisterUiState,

    private val onRegisterField: (RegisterField, String) -> Unit,

    private val onRegister: () -> Unit,

    private val onTerms: () -> Unit,

    private val onPrivacy: () -> Unit,

    private val changed: Int,

) : (PaddingValues, Composer, Int) -> Unit

{

    override fun invoke(innerPadding: PaddingValues, composer: Composer, flags: Int) {

        // Marks the padding as changed or unchanged when the caller did not already know it
        val dirty = if ((flags and 0xe) == 0) flags or (if ((composer as d_2).f(innerPadding)) 4 else 2) else flags

        // With flags 16 and f returning false, dirty is 18, which survives the 0x5b mask. With f
        // returning true, dirty is 20, which masks to 16, so AppBackground is composed.
        if ((dirty and 0x5b) == 18 && (composer as d_2).C()) {

            (composer as d_2).W()

        } else {

            // A new RegisterScreenBodyLambda is constructed on every pass through this branch, so
            // it always holds the current innerPadding.
            AppBackground(null, 0L, 0L, ComposableLambdas.create(composer, -1007280067, RegisterScreenBodyLambda(modifier, innerPadding, isLoading, formState, onRegisterField, onRegister, onTerms, onPrivacy, changed)), composer, 3072, 7)

        }

    }

}
