/*
 * Writes a value received as an argument into one Compose state, with caseIndex choosing the
 * expected type and how the value is stored.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import java.time.DayOfWeek
import A0.a
import r1.*
import c1.*
import A0.a

/**
 * Each branch casts without checking, so a caseIndex paired with the wrong value type fails with
 * ClassCastException.
 */
class ValueSetter(private val state: MutableState<Any?>, private val caseIndex: Int) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (caseIndex) {
			0 -> { state.value = value as String }
			1 -> { state.value = value as String }
			2 -> { state.value = value as r1.l }
			3 -> { state.value = value as r1.l }
			4 -> { state.value = value as r1.l }
			5 -> {
				val receiver = value as c1.k_2
				// the semantics value is only set while the state holds visible text
				if (!(state.value as CharSequence).isBlank()) {
					receiver.i(c1.r_2.J, state.value as String)
				}
			}
			6 -> { state.value = value as String }
			7 -> { state.value = value as r1.l }
			8 -> { state.value = value as r1.l }
			9 -> { state.value = value as String }
			10 -> { state.value = value as String }
			11 -> { state.value = ((value as A0.x_2) as A0.y_2).a() }
			12 -> { state.value = value as String }
			// Stores the position as a Pair of latitude then longitude, not as the LatLng itself.
			13 -> { val value_1 = value as LatLng; state.value = Pair(value_1.latitude, value_1.longitude) }
			else -> {
				// Toggles the day in a copy of the list: with [MONDAY], MONDAY gives [] and
				// TUESDAY gives [MONDAY, TUESDAY]. Assigning the new list, rather than changing
				// the old one in place, is what updates the state.
				val day = value as DayOfWeek
				val daysList = (state.value as List<DayOfWeek>).toMutableList()
				if (daysList.contains(day)) {
					daysList.remove(day)
				} else {
					daysList.add(day)
				}
				state.value = daysList
				println("============ new days " + (state.value as List<DayOfWeek>))
			}
		}
	}
}
