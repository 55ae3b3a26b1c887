package app.settings4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.UnitFormatter
import app.barometer.autosave.NotificationsRepository
import app.model.TimeBasedNotificationData
import app.model.toNotification
import java.time.DayOfWeek
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.notifications.TimeBasedNotificationUI

/**
 * The time-based notifications: the stored list for the screen, and adding, changing and deleting
 * one (each change re-arms or cancels its weekly alarms through the repository).
 */
class TimeBasedNotificationsViewModel(
    val notificationsRepository: NotificationsRepository,
    val formatter: UnitFormatter,
) : ViewModel() {

    private val items = MutableStateFlow<List<TimeBasedNotificationUI>>(emptyList())
    val notifications: StateFlow<List<TimeBasedNotificationUI>> = items

    /** Whether exact alarms may be set; the screen asks for the permission while false. */
    val alarmsAllowed: StateFlow<Boolean> = notificationsRepository.exactAlarmsAllowed

    init {
        viewModelScope.launch { reload() }
    }

    private suspend fun reload() {
        items.value = notificationsRepository.getNotifications().map { stored ->
            val days = stored.days.map { it as DayOfWeek }
            TimeBasedNotificationUI(
                stored.id, stored.hour, stored.minute, days,
                formatter.formatDaysOfWeek(days),
                formatter.formatTime(stored.hour, stored.minute),
            )
        }
    }

    private fun TimeBasedNotificationUI.toData(locked: Boolean) =
        TimeBasedNotificationData(id, id.hashCode(), hour, minute, days, locked)

    suspend fun addNotification(notification: TimeBasedNotificationUI) {
        val added = notification.copy(id = UUID.randomUUID().toString())
        notificationsRepository.onNotificationAdded(added.toData(locked = false))
        // Applies the purchase rules: without one only the first notification stays unlocked.
        notificationsRepository.refresh()
        reload()
    }

    suspend fun updateNotification(notification: TimeBasedNotificationUI) {
        val stored = notificationsRepository.getNotifications().firstOrNull { it.id == notification.id }
        // The old weekdays and time build the request codes of the alarms to cancel.
        stored?.let { notificationsRepository.cancelNotifications(it.toNotification(locked = it.isLocked)) }
        notificationsRepository.onNotificationUpdated(notification.toData(locked = false))
        reload()
    }

    suspend fun deleteNotification(notification: TimeBasedNotificationUI) {
        val stored = notificationsRepository.getNotifications().firstOrNull { it.id == notification.id } ?: return
        notificationsRepository.onNotificationDeleted(stored)
        reload()
    }
}
