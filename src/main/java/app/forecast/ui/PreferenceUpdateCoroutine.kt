/*
 * Stores the chosen pressure unit in the settings repository.
 */
package app.forecast.ui

import app.units.PressureUnit

suspend fun preferenceUpdateCoroutine(viewModel: TrackerViewModel, preference: PressureUnit) {
    viewModel.preferences.setPressureUnit(preference)
}
