/*
 * Runs one DataStore update on the view model's settings, passing updateData a SessionCont
 * transform built with the value 2, and suspends until that write completes.
 */
package app.di

import app.barometer.flow.SessionCont
import app.settings3.AppSettings
import kotlinx.coroutines.CoroutineScope

class RefreshPreferencesLambda(private val viewModel: WeatherViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.dataStore.updateData(SessionCont(2, null) as suspend (AppSettings) -> AppSettings)
    }
}
