/*
 * Hides the dialog first, then passes the email and password state values, read at invocation time
 * and possibly null, to onSubmit in that argument order.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class SubmitCredentials(
  private val onSubmit: (String?, String?) -> Unit,
  private val showDialog: MutableState<Boolean>,
  private val emailState: MutableState<String?>,
  private val passwordState: MutableState<String?>,
) : () -> Unit {
  override fun invoke() {
    showDialog.value = false
    onSubmit(emailState.value, passwordState.value)
  }
}
