/*
 * Stores the chosen pressure unit in preferences, then emits the owner's counter plus one so
 * observers see a change.
 */
package app.settings4

import app.units.PressureUnit

internal class SettingsUpdater(
    private val owner: MainViewModel,
    private val updateInput: PressureUnit,
) {
    suspend operator fun invoke() {
        owner.preferences.setPressureUnit(updateInput)
        val counter = owner.counter
        val count = counter.value + 1
        counter.emit(count)
    }
}
