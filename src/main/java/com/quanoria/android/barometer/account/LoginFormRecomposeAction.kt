/*
 * Calls LoginForm again with the captured form state, field callback and modifier when Compose
 * recomposes this scope.
 */
package com.quanoria.android.barometer.account

import accountform.LoginFormState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.account.model.LoginField

internal class LoginFormRecomposeAction(
  private val uiState: LoginFormState,
  private val onFieldChange: (LoginField, String) -> Unit,
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$changed1`: Int
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p0: Composer, p1: Int) {
    // The lowest bit is set on the first flags word before updateChangedFlags is applied to it.
    // The second flags word is passed on as captured.
    LoginForm(uiState,onFieldChange,modifier,p0,updateChangedFlags(`$changed` or 1),`$changed1`)
  }
}
