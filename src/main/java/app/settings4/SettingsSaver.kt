/*
 * Stores the chosen measurement system in preferences, then emits the owner's counter plus one so
 * observers see a change.
 */
package app.settings4

import app.units.MeasurementUnit

internal class SettingsSaver(
    private val owner: MainViewModel,
    private val settingsInput: MeasurementUnit,
) {
    suspend operator fun invoke() {
        owner.preferences.setMeasurementSystem(settingsInput)
        val counter = owner.counter
        val count = counter.value + 1
        counter.emit(count)
    }
}
