/*
 * Collects the preferences flow, ignoring its values, until it ends or is cancelled.
 */
package app.weather3

import kotlinx.coroutines.flow.collectLatest

class FetchAsyncSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        owner.barometerRepository.preferencesSource.preferencesFlow()
            .collectLatest { }
    }
}
