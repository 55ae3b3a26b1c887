package app.notifications

import android.content.Context
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.preferences.BarometerRepository

/**
 * The singleton that the notification builders are made with: measurements, context, settings and
 * the unit formatter.
 */
class NotificationHelper(
    val storageRepository: BarometerRepository,
    val context: Context,
    val preferences: SettingsRepository,
    val formatter: UnitFormatter,
)
