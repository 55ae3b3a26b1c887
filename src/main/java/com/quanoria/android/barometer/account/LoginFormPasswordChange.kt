/*
 * Adapts a register-field callback to the login form's password field. The RegisterField argument
 * is ignored, and a null value is passed on as an empty string.
 */
package com.quanoria.android.barometer.account

import com.quanoria.android.barometer.account.model.LoginField
import com.quanoria.android.barometer.account.model.RegisterField

internal class LoginFormPasswordChange(
  private val onFieldChange: (LoginField, String) -> Unit
) : Function2<RegisterField, String?, Unit> {
  override operator fun invoke(p0: RegisterField, p1: String?) {
    onFieldChange(LoginField.PASSWORD,p1?:"")
  }
}
