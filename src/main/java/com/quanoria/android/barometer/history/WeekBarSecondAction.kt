/*
 * Calls onClick only if the enabled value captured at construction is true.
 */
package com.quanoria.android.barometer.history

internal class WeekBarSecondAction(
  val enabled: Boolean,
  val onClick: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    if (enabled) {
      onClick()
    }
  }
}
