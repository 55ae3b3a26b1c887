/*
 * Applies a chosen autosave interval. It first saves the interval's value to the data store. Then
 * it either cancels the pending autosave alarm, when NONE is chosen, or schedules autosave with
 * the new interval.
 */
package com.quanoria.android.barometer.settings

import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.barometer.datanotifications.DataNotificationRepository
import com.quanoria.android.barometer.settings.model.AutosaveInterval

internal object AutosaveViewModelIntervalSelection {
    suspend fun AutosaveViewModel.onIntervalSelected(interval: AutosaveInterval) {
        (preferences as CoreDataStore).setAutosaveInterval(interval.interval)

        // The setting is written before the alarms change, so it stays saved even if cancelling or
        // scheduling throws.
        if (interval == AutosaveInterval.NONE) {
            val notificationRepository = repository as DataNotificationRepository
            notificationRepository.autosavePendingIntent().let { notificationRepository.alarmManager.cancel(it) }
        } else {
            (repository as DataNotificationRepository).scheduleAutosave(interval.interval)
        }
    }
}
