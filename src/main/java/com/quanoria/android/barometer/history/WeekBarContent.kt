/*
 * Keeps the week bar's label, both enabled flags, both callbacks and the modifier, and calls
 * WeekBar again with them on invoke. p2 is unused, and `$changed` gets its lowest bit set before
 * e0_2.J.
 */
package com.quanoria.android.barometer.history

import gf.e0_2
import i1.k_2
import y0.f_2

internal class WeekBarContent(
  val label: String,
  val previousEnabled: Boolean,
  val nextEnabled: Boolean,
  val onPrevious: () -> Unit,
  val onNext: () -> Unit,
  val modifier: k_2,
  val `$changed`: Int,
  val `$default`: Int,
) : (f_2, Int) -> Unit {
  override fun invoke(p1: f_2, p2: Int) {
    WeekBar(label, previousEnabled, nextEnabled, onPrevious, onNext, modifier, p1, e0_2.J(`$changed` or 1), `$default`)
  }
}
