/*
 * Stores the given pressure trend time in preferences, then emits the owner's counter plus one to
 * signal a settings change.
 */
package app.settings4

import app.model.PressureTrendTime

internal class DataUpdater(
    private val owner: MainViewModel,
    private val updateInput: PressureTrendTime,
) {
    suspend operator fun invoke() {
        owner.preferences.setPressureTrendTime(updateInput)
        val counter = owner.counter
        val count = counter.value + 1
        counter.emit(count)
    }
}
