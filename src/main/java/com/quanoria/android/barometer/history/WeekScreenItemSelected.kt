/*
 * Forwards each selected item id to the view model's onItemSelected.
 */
package com.quanoria.android.barometer.history

internal class WeekScreenItemSelected(
  val `$viewModel`: HistoryPageViewModel,
) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    `$viewModel`.onItemSelected(p1)
  }
}
