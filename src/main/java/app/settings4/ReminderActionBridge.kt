package app.settings4

import androidx.lifecycle.viewModelScope
import app.model.PressureTrendTime
import app.registry.RegistryProvider
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import kotlinx.coroutines.launch
import ui.notifications.TimeBasedNotificationUI

/**
 * Runs one bound view-model action chosen by kind. The kind and the receiver must match, or the
 * receiver cast throws ClassCastException.
 */
class ReminderActionBridge(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j_2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature,
),
    (Any?) -> Any? {

    // Runs the bound view model's action selected by [kind] in its viewModelScope.
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 10 are listed; any other kind falls through to the delete branch.
        when (kind) {
            0 -> {
                // The casts run before launch, so a wrong value type throws in the caller, not
                // inside the coroutine.
                val boolValue = value as Boolean
                val viewModel = receiver as GeneralSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateEnabled(boolValue) }
            }

            1 -> {
                // Any Number is accepted; for example, Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                val viewModel = receiver as GeneralSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateLevel(floatValue) }
            }

            2 -> {
                val trendTime = value as PressureTrendTime
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateTrendTime(trendTime) }
            }

            3 -> {
                val unit = value as PressureUnit
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.selectPressureUnit(unit) }
            }

            4 -> {
                // Unlike kind 3, null is accepted and passed on.
                val unit = value as PressureUnit?
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.applyPressureUnit(unit) }
            }

            5 -> {
                val unit = value as MeasurementUnit
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateMeasurementUnit(unit) }
            }

            6 -> {
                val unit = value as SpeedUnit
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateSpeedUnit(unit) }
            }

            7 -> {
                val unit = value as TemperatureUnit
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateTemperatureUnit(unit) }
            }

            8 -> {
                // Null and untyped pair elements pass through unchecked.
                val pair = value as Pair<*, *>?
                val viewModel = receiver as UnitsSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.updateUnitPair(pair) }
            }

            9 -> {
                val notification = value as TimeBasedNotificationUI
                val viewModel = receiver as TimeBasedNotificationsViewModel
                // A notification without days is not added.
                if (notification.days.isNotEmpty()) {
                    // This is reached only for notifications with days, together with the add.
                    com.facebook.appevents.j_2.y(RegistryProvider.eventLogger, "ActionAddTimeBasedNotification")
                    viewModel.viewModelScope.launch { viewModel.addNotification(notification) }
                }
            }

            10 -> {
                val notification = value as TimeBasedNotificationUI
                val viewModel = receiver as TimeBasedNotificationsViewModel
                viewModel.viewModelScope.launch { viewModel.updateNotification(notification) }
            }

            else -> {
                val notification = value as TimeBasedNotificationUI
                val viewModel = receiver as TimeBasedNotificationsViewModel
                // Unlike add, this runs for every delete with no check on days.
                com.facebook.appevents.j_2.y(RegistryProvider.eventLogger, "ActionDeleteTimeBasedNotification")
                viewModel.viewModelScope.launch { viewModel.deleteNotification(notification) }
            }
        }
        // Always Unit; invoke returns without waiting for the launched update.
        return Unit
    }
}
