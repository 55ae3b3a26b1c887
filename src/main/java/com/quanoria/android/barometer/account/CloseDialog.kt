/*
 * Function object that hides a dialog by writing false into the shared showDialog state.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class CloseDialog(
  private val showDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showDialog.value = false
  }
}
