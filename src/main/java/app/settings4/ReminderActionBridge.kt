/*
 * Turns one of several view-model methods into a one-argument function, with the receiver as the
 * bound view model and kind choosing the method. Each call casts the value and the receiver to the
 * types that branch expects, then launches the method in that view model's viewModelScope. Kinds 0
 * and 1 expect NotificationsViewModel, kinds 2 through 8 expect MainViewModel, and every other
 * kind expects TimeBasedNotificationsViewModel.
 */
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
        when (kind) {
            0 -> {
                // A value that is not a Boolean, including null, throws ClassCastException before
                // anything is launched.
                val boolValue = value as Boolean
                val viewModel = receiver as NotificationsViewModel
                viewModel.viewModelScope.launch { viewModel.updateEnabled(boolValue) }
            }

            1 -> {
                // Any Number is accepted and narrowed to Float, so an Int 3 from the caller
                // becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                val viewModel = receiver as NotificationsViewModel
                viewModel.viewModelScope.launch { viewModel.updateLevel(floatValue) }
            }

            2 -> {
                val trendTime = value as PressureTrendTime
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onPressureTrendTimeSet(trendTime) }
            }

            3 -> {
                val unit = value as PressureUnit
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onPressureUnitSet(unit) }
            }

            4 -> {
                val unit = value as PressureUnit
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onSecondPressureUnitSet(unit) }
            }

            5 -> {
                val unit = value as MeasurementUnit
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onMeasurementUnitSet(unit) }
            }

            6 -> {
                val unit = value as SpeedUnit
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onSpeedUnitSet(unit) }
            }

            7 -> {
                val unit = value as TemperatureUnit
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onTemperatureUnitSet(unit) }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<Double, Double>
                val viewModel = receiver as MainViewModel
                viewModel.viewModelScope.launch { viewModel.onSavedCoordinates(pair) }
            }

            9 -> {
                val notification = value as TimeBasedNotificationUI
                val viewModel = receiver as TimeBasedNotificationsViewModel
                // A notification without days is not added.
                if (notification.days.isNotEmpty()) {
                    // This call runs synchronously before the launch, and only when days is
                    // non-empty.
                    com.facebook.appevents.j_2.y(RegistryProvider.registry, "ActionAddTimeBasedNotification")
                    viewModel.viewModelScope.launch { viewModel.addNotification(notification) }
                }
            }

            10 -> {
                val notification = value as TimeBasedNotificationUI
                val viewModel = receiver as TimeBasedNotificationsViewModel
                // Unlike kind 9, there is no days check and no event call, so the notification is
                // passed on as it is.
                viewModel.viewModelScope.launch { viewModel.updateNotification(notification) }
            }

            else -> {
                // Every kind outside 0 to 10, including negative values, ends up here and is
                // handled as a delete.
                val notification = value as TimeBasedNotificationUI
                val viewModel = receiver as TimeBasedNotificationsViewModel
                // The event call comes before the launch, so it happens even if the launched
                // deleteNotification fails later.
                com.facebook.appevents.j_2.y(RegistryProvider.registry, "ActionDeleteTimeBasedNotification")
                viewModel.viewModelScope.launch { viewModel.deleteNotification(notification) }
            }
        }
        // Unit is returned at once, and the launched coroutines finish later, so the caller never
        // sees their results.
        return Unit
    }
}
