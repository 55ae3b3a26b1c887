package account

import app.barometer.flow.SettingsRepository

/**
 * A wrapper for another repository.
 */

class AccountPreferences(
    val preferences: SettingsRepository
)
