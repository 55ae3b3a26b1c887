/*
 * Suspending block that writes the chosen measurement system through the view model's settings
 * repository when launched in a coroutine.
 */
package app.di

import app.units.MeasurementUnit
import kotlinx.coroutines.CoroutineScope

class SaveUnitLambda(private val viewModel: WeatherViewModel, private val unit: MeasurementUnit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.setMeasurementSystem(unit)
    }
}
