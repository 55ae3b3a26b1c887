/*
 * Zero-argument action that forwards each invoke straight to the wrapped onClick.
 */
package com.quanoria.android.barometer.history

internal class SeeOnMapButtonClickAction(
  val onClick: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
