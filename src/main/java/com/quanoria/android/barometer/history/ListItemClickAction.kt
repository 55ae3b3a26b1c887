/*
 * Zero-argument action that passes its stored entry to onClick each time it is invoked.
 */
package com.quanoria.android.barometer.history

import model.HistoryEntry

internal class ListItemClickAction(
  val onClick: (HistoryEntry) -> Unit,
  val entry: HistoryEntry,
) : () -> Unit {
  override fun invoke() {
    onClick(entry)
  }
}
