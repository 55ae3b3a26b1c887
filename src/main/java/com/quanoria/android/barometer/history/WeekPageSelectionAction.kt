/*
 * Stores the chosen id in the shared selected holder, then always notifies onSelect with it.
 */
package com.quanoria.android.barometer.history

import y0.n0_2

internal class WeekPageSelectionAction(
  val onSelect: (Long) -> Unit,
  val `$selected$delegate`: n0_2<Long?>,
) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    val selected = `$selected$delegate`.value

    // A null selection always counts as different; a repeated id skips the write.
    if (selected == null || p1 != selected) {
      `$selected$delegate`.value = p1
    }
    onSelect(p1)
  }
}
