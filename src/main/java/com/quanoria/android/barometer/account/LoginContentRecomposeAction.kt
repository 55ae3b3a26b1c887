/*
 * Calls LoginContent again with the same captured form state, callbacks and modifier when Compose
 * recomposes this scope, using the composer it is handed.
 */
package com.quanoria.android.barometer.account

import accountform.LoginFormState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.account.model.LoginField

internal class LoginContentRecomposeAction(
  private val uiState: LoginFormState,
  private val onFacebookLogin: () -> Unit,
  private val onGoogleLogin: () -> Unit,
  private val onLoginField: (LoginField, String) -> Unit,
  private val onResetPassword: (String) -> Unit,
  private val onLogin: () -> Unit,
  private val onRegister: () -> Unit,
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$changed1`: Int
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p0: Composer, p1: Int) {
    // The lowest bit is ORed into the first flags word, and the result goes through
    // updateChangedFlags before the call. The second flags word is passed on as captured.
    LoginContent(uiState,onFacebookLogin,onGoogleLogin,onLoginField,onResetPassword,onLogin,onRegister,modifier,p0,updateChangedFlags(`$changed` or 1),`$changed1`)
  }
}
