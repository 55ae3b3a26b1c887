/*
 * Stores LockContainer's arguments and repeats the call on invoke. p2 is ignored, and `$changed`
 * gets its lowest bit set before e0_2.J.
 */
package com.quanoria.android.barometer.history

import gf.e0_2
import i1.k_2
import y0.f_2

internal class LockContainerContent(
  val onLock: () -> Unit,
  val modifier: k_2,
  val `$changed`: Int,
  val `$default`: Int,
) : (f_2, Int) -> Unit {
  override fun invoke(p1: f_2, p2: Int) {
    LockContainer(onLock, modifier, p1, e0_2.J(`$changed` or 1), `$default`)
  }
}
