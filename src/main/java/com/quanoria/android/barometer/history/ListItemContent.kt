/*
 * Holds every argument of one ListItem call and repeats that call when invoked with a new p1. p2
 * is never read. `$changed` is ORed with 1 before going through e0_2.J, and `$default` is passed
 * on unchanged.
 */
package com.quanoria.android.barometer.history

import gf.e0_2
import i1.k_2
import model.HistoryEntry
import y0.f_2

internal class ListItemContent(
  val entry: HistoryEntry,
  val onClick: (HistoryEntry) -> Unit,
  val onDelete: (Long) -> Unit,
  val modifier: k_2,
  val `$changed`: Int,
  val `$default`: Int,
) : (f_2, Int) -> Unit {
  override fun invoke(p1: f_2, p2: Int) {
    ListItem(entry, onClick, onDelete, modifier, p1, e0_2.J(`$changed` or 1), `$default`)
  }
}
