/*
 * Writes a date picker's selection into one bound of a RangeState's custom range, keeps the other
 * bound, then sets a Boolean flag to false.
 */
package app.deleterange

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import app.ui.model.CustomDateRangeUI
import app.ui.model.RangeState
import app.util.SizeModifiers
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
class UpdateStateAction(
    val delegateReference: Ref.ObjectRef<DatePickerState>,
    val state: MutableState<RangeState>,
    val fromSymbol: MutableState<Boolean>,
    val isStart: Boolean
) : () -> Unit {

  /** Stores the picked date as the start or the end of the custom range
   * and closes the picker. */
  override fun invoke() {
    val value = state.value
    // A start pick pairs the picked millis with the current end, and an end pick pairs the current
    // start with it; the picked value may be null.
    val range = if (isStart) {
      CustomDateRangeUI(
        delegateReference.element.selectedDateMillis,
        SizeModifiers.endOf(state.value.customRange)
      )
    } else {
      CustomDateRangeUI(
        SizeModifiers.startOf(state.value.customRange),
        delegateReference.element.selectedDateMillis
      )
    }
    // Assigns to the object held by state rather than replacing state.value.
    value.customRange = range
    fromSymbol.value = false
  }
}
