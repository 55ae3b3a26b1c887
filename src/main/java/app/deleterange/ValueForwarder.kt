/*
 * Picker callback that updates a state and notifies a listener. Each variant casts the argument to
 * its own type, so passing a value of another type throws a ClassCastException.
 */
package app.deleterange

import androidx.compose.runtime.MutableState
import app.chart2.ChartEntry

/**
 * Stores a picked value in [state] and passes it on to [onValue]; [which] selects the variant.
 */
class ValueForwarder(
    private val onValue: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val which: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (which) {
            // The state is written only when the value differs or none is stored yet, but onValue
            // runs on every call.
            0, 2 -> {
                val value = p1 as Long
                val current = state.value as Long?
                if (current == null || value != current) {
                    state.value = value
                }
                onValue(value)
            }
            1, 3 -> {
                val value = p1 as Long?
                println("====== entryyyyyyy eeheheheh list $value")
                state.value = value
                onValue(value)
            }
            4 -> {
                val entry = p1 as ChartEntry
                state.value = entry
                // Keeps the whole entry in the state but passes on only its itemId.
                onValue(entry.itemId)
            }
            else -> {
                // True only sets the state. False leaves the state as it is and calls onValue with
                // null.
                if (p1 as Boolean) {
                    state.value = true
                } else {
                    onValue(null)
                }
            }
        }
    }
}
