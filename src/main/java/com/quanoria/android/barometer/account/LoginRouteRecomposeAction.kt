/*
 * Calls LoginRoute again with the captured account view model, Facebook callback, modifier and
 * login view model, using the composer Compose hands in.
 */
package com.quanoria.android.barometer.account

import accountscope.AccountViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class LoginRouteRecomposeAction(
  private val scopedRepository: AccountViewModel,
  private val onFacebookLogin: () -> Unit,
  private val modifier: Modifier,
  private val viewModel: LoginViewModel,
  private val `$changed`: Int,
  private val `$changed1`: Int
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p0: Composer, p1: Int) {
    // Only the first flags word has its lowest bit set and goes through updateChangedFlags.
    LoginRoute(scopedRepository,onFacebookLogin,modifier,viewModel,p0,updateChangedFlags(`$changed` or 1),`$changed1`)
  }
}
