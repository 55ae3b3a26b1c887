/*
 * Sends each delete request's id straight to the view model's onDelete.
 */
package com.quanoria.android.barometer.history

internal class WeekScreenDelete(
  val `$viewModel`: HistoryPageViewModel,
) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    `$viewModel`.onDelete(p1)
  }
}
