/*
 * Function object that shows a dialog by setting its showDialog state to true.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class OpenDialogSecond(
  private val showDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showDialog.value = true
  }
}
