package app.devicelocation

import android.content.Context
import app.barometer.flow.SettingsRepository

/**
 * The singleton App is injected with (App only checks that injection happened); it holds the
 * settings and the application context.
 */
class DeviceLocationProvider(val preferences: SettingsRepository, val context: Context)
