/*
 * enabled is fixed at construction, so a disabled instance never calls onClick.
 */
package com.quanoria.android.barometer.history

internal class WeekBarFirstAction(
  val enabled: Boolean,
  val onClick: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    if (enabled) {
      onClick()
    }
  }
}
