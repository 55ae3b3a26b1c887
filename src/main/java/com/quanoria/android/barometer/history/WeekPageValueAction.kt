/*
 * Writes every id it receives into the shared selected holder, without any check or callback.
 */
package com.quanoria.android.barometer.history

import y0.n0_2

internal class WeekPageValueAction(
  val `$selected$delegate`: n0_2<Long?>,
) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    `$selected$delegate`.value = p1
  }
}
