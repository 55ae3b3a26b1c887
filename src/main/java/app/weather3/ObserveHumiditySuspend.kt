/*
 * Reads the current mapped preference value once and, when it is not null, passes it to
 * updateMslPressure.
 */
package app.weather3

import app.preferences.MappedPreferenceFlow
import kotlinx.coroutines.flow.first

class ObserveHumiditySuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        val msl = MappedPreferenceFlow<Float?>(17, owner.preferences.dataStore.data)
            .first() ?: return
        owner.altitudeRepository.updateMslPressure(msl)
    }
}
