/*
 * Casts the notification repository to DataNotificationRepository and suspends until its
 * checkNotifications call returns.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.barometer.datanotifications.DataNotificationRepository

internal suspend fun AppRepositoryImpl.checkInitialState2() {
    (dataNotificationRepository as DataNotificationRepository).checkNotifications()
}
