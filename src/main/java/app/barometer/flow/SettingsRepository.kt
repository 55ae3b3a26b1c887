package app.barometer.flow

import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import app.model.PressureTrendTime
import app.settings2.LegacyMeasurementUnit
import app.settings2.LegacyPressureUnit
import app.settings2.LegacyTemperatureUnit
import app.settings2.UnitPreferenceDefaults
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsRepository(
    private val dataStore: DataStore<AppSettingsData>,
    private val legacyPreferences: UnitPreferenceDefaults
) {
    /**
     * Each collection emits the current settings and then every later update.
     */
    val settingsFlow: Flow<AppSettingsData>
        get() = dataStore.data

    // MIGRATION LOGIC START
    // Copies the values kept in the old shared preferences into the data store.
    private suspend fun migrateLegacyPreferences() {
        // Each setter below is a separate updateData transaction, so settingsFlow collectors may
        // observe partly migrated settings. A missing user_id is stored as -1, not null.
        val userId = PreferenceManager
            .getDefaultSharedPreferences(legacyPreferences.context)
            .getLong("user_id", -1L)

        setUserId(userId)

        // A missing or empty token becomes null, and the else branch then clears any token already
        // in the store.
        val accessToken = PreferenceManager
            .getDefaultSharedPreferences(legacyPreferences.context)
            .getString("account_access_token", "")
            .takeUnless { it.isNullOrEmpty() }

        if (accessToken != null) {
            setAccountAccessToken(accessToken)
        } else {
            dataStore.updateData { it.copy(accountAccessToken = null) }
        }

        // Higher/Lower
        setHigherLowerNotificationEnabled(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getBoolean("preferences_higher_lower_notification_on", false)
        )

        setHigherLowerNotificationPressure(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getFloat("preferences_higher_lower_notification_pressure", 0f)
        )

        // An absent key defaults to 1, while the pressure thresholds default to 0.
        setHigherLowerNotificationLevel(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getFloat("preferences_higher_lower_notification_level_new", 1f)
        )

        // Level notifications
        setLevelNotificationsOn(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getBoolean("preferences_level_notifications_on", false)
        )

        setLevelBasePressure(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getFloat("preferences_level_notification_base_pressure", 0f)
        )

        setLevelPressure(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getFloat("preferences_level_notification_pressure", 0f)
        )

        setLevelCheckForRising(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getBoolean("preferences_level_notification_check_for_rising", false)
        )

        // Local storage behavior
        setAutoSaveInterval(
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getLong("preferences_auto_save_interval", 0L)
        )

        // Units
        val pressureUnitOld = LegacyPressureUnit.values()[
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getInt("preferences_pressure_unit", 0)
        ]

        // The legacy int is used as an ordinal, so the order of LegacyPressureUnit must not
        // change. A missing key gives ordinal 0, and a value outside the enum's range throws and
        // stops the rest of the migration. The when is exhaustive, so a new legacy constant fails
        // compilation until it is mapped here.
        val newPressureUnit =
            when (pressureUnitOld) {
                LegacyPressureUnit.HPA -> PressureUnit.HPA
                LegacyPressureUnit.MMHG -> PressureUnit.MM_HG
                LegacyPressureUnit.HOPA -> PressureUnit.MILLIBAR
                LegacyPressureUnit.InHg -> PressureUnit.IN_HG
                LegacyPressureUnit.PSI -> PressureUnit.PSI
                LegacyPressureUnit.kPa -> PressureUnit.KPA
                LegacyPressureUnit.Bar -> PressureUnit.BAR
            }

        setPressureUnit(newPressureUnit)

        // Same ordinal rule as the pressure unit: a missing key gives ordinal 0, and an
        // out-of-range value throws.
        val measurementUnitOld = LegacyMeasurementUnit.values()[
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getInt("preferences_measurement_unit", 0)
        ]

        val newMeasurementUnit = when (measurementUnitOld) {
            LegacyMeasurementUnit.METRIC -> MeasurementUnit.METRIC
            LegacyMeasurementUnit.IMPERIAL -> MeasurementUnit.IMPERIAL
        }
        setMeasurementSystem(newMeasurementUnit)

        // Same ordinal rule: a missing key gives ordinal 0, and an out-of-range value throws.
        val temperatureUnitOld = LegacyTemperatureUnit.values()[
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getInt("preferences_temperature_unit", 0)
        ]

        val newTemperatureUnit = when (temperatureUnitOld) {
            LegacyTemperatureUnit.CELSIUS -> TemperatureUnit.CELSIUS
            LegacyTemperatureUnit.FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
        }

        // The temperature unit is written with a direct update rather than through a setter.
        dataStore.updateData { it.copy(temperatureUnit = newTemperatureUnit) }

        // This is the last step, so it is skipped whenever an earlier step throws.
        val alarmDenied = PreferenceManager
            .getDefaultSharedPreferences(legacyPreferences.context)
            .getBoolean("alarm_permission_denied", false)

        setAlarmPermissionDenied(alarmDenied)
    }
    // MIGRATION LOGIC END

    private suspend fun updateSpeedUnitFromMeasurement() {
        val unit = getMeasurementUnit()
        when (unit) {
            MeasurementUnit.METRIC ->
                setSpeedUnit(SpeedUnit.MPH)

            MeasurementUnit.IMPERIAL ->
                setSpeedUnit(SpeedUnit.KM_H)
        }
    }

    // flags

    private suspend fun isSoundFlagOn(): Boolean =
        dataStore.data.map { it.soundFlag }.first() ?: false

    private suspend fun isVibrationFlagOn(): Boolean =
        dataStore.data.map { it.vibrationFlag }.first() ?: false

    /**
     * A null token and an empty token both count as absent.
     */
    private suspend fun hasAccountAccessToken(): Boolean =
        dataStore.data.map { it.accountAccessToken?.isNotEmpty() }.first() ?: false

    /**
     * True for any non-null level, including 0.
     */
    private suspend fun hasNotificationLevel(): Boolean =
        dataStore.data.map { settings -> settings.notificationLevel?.let { true } }.first() ?: false

    suspend fun isTrackingEnabled(): Boolean = dataStore.data.map { it.trackingEnabled }.first() ?: false

    suspend fun isSoundEnabled(): Boolean = dataStore.data.map { it.soundEnabled }.first() ?: false

    /**
     * Unlike the other flags, vibration and notifications default to on when unset.
     */
    suspend fun isVibrationEnabled(): Boolean = dataStore.data.map { it.vibrationEnabled }.first() ?: true

    suspend fun isNotificationEnabled(): Boolean = dataStore.data.map { it.notificationEnabled }.first() ?: true

    suspend fun isAlarmEnabled(): Boolean = dataStore.data.map { it.alarmEnabled }.first() ?: false

    suspend fun getMeasurementUnit(): MeasurementUnit =
        dataStore.data.map { it.measurementSystem }.first() ?: MeasurementUnit.METRIC

    suspend fun getPressureUnit(): PressureUnit =
        dataStore.data.map { it.pressureUnit }.first() ?: PressureUnit.HPA

    suspend fun getSpeedUnit(): SpeedUnit =
        dataStore.data.map { it.speedUnit }.first() ?: SpeedUnit.KM_H

    suspend fun getAutoSaveInterval(): Long =
        dataStore.data.map { it.autoSaveInterval }.first() ?: 0L

    suspend fun isAutoSaveEnabled(): Boolean =
        dataStore.data.map { it.autoSaveEnabled }.first() ?: false

    suspend fun getTimeFormat(): PressureTrendTime =
        dataStore.data.map { it.timeFormat }.first() ?: PressureTrendTime.TWELVE_HOURS

    /**
     * Returns null when no token is stored; there is no empty-string default.
     */
    suspend fun getAccountToken(): String? =
        dataStore.data.map { it.accountAccessToken }.first()

    fun observeUserId(): Flow<Long?> =
        dataStore.data.map { it.userId }

    fun observeAccessToken(): Flow<String?> =
        dataStore.data.map { it.accountAccessToken }

    suspend fun getTemperatureUnit(): TemperatureUnit =
        dataStore.data.map { it.temperatureUnit }.first() ?: TemperatureUnit.CELSIUS

    suspend fun getLevelSettings(): LevelSettings =
        dataStore.data.map { settings ->
            LevelSettings(
                enabled = settings.levelNotificationsOn,
                basePressure = settings.levelBasePressure,
                pressure = settings.levelPressure,
                checkForRising = settings.levelCheckForRising
            )
        }.first()

    suspend fun getSettingsSnapshot(): AppSettingsData =
        dataStore.data.first()

    suspend fun setUserId(userId: Long?) {
        dataStore.updateData { it.copy(userId = userId) }
    }

    suspend fun setAccountAccessToken(token: String?) {
        dataStore.updateData { it.copy(accountAccessToken = token) }
    }

    suspend fun setHigherLowerNotificationEnabled(enabled: Boolean) {
        dataStore.updateData { it.copy(higherLowerNotificationOn = enabled) }
    }

    suspend fun setHigherLowerNotificationPressure(pressure: Float?) {
        dataStore.updateData { it.copy(higherLowerNotificationPressure = pressure) }
    }

    suspend fun setHigherLowerNotificationLevel(level: Float?) {
        dataStore.updateData { it.copy(higherLowerNotificationLevel = level) }
    }

    suspend fun setLevelNotificationsOn(enabled: Boolean) {
        dataStore.updateData { it.copy(levelNotificationsOn = enabled) }
    }

    suspend fun setLevelBasePressure(base: Float?) {
        dataStore.updateData { it.copy(levelBasePressure = base) }
    }

    suspend fun setLevelPressure(pressure: Float?) {
        dataStore.updateData { it.copy(levelPressure = pressure) }
    }

    suspend fun setLevelCheckForRising(checkForRising: Boolean) {
        dataStore.updateData { it.copy(levelCheckForRising = checkForRising) }
    }

    suspend fun setSoundEnabled(enabled: Boolean) {
        dataStore.updateData { it.copy(soundFlag = enabled) }
    }

    suspend fun setNotificationLevel(level: Float?) {
        dataStore.updateData { it.copy(notificationLevel = level) }
    }

    suspend fun setAlarmPermissionDenied(denied: Boolean) {
        dataStore.updateData { it.copy(alarmPermissionDenied = denied) }
    }

    suspend fun setMeasurementSystem(unit: MeasurementUnit) {
        dataStore.updateData { it.copy(measurementSystem = unit) }
    }

    suspend fun setPressureUnit(unit: PressureUnit) {
        dataStore.updateData { it.copy(pressureUnit = unit) }
    }

    suspend fun setPressureUnitValue(unit: PressureUnit) {
        dataStore.updateData { it.copy(pressureUnitValue = unit) }
    }

    suspend fun setSpeedUnit(unit: SpeedUnit) {
        dataStore.updateData { it.copy(speedUnit = unit) }
    }

    suspend fun setAutoSaveInterval(seconds: Long) {
        dataStore.updateData { it.copy(autoSaveInterval = seconds) }
    }

    /**
     * Runs on every construction, so each legacy value found, or its default when the key is
     * absent, overwrites what the store already holds.
     */
    init {
        // Migrate the legacy preferences once the repository is created
        CoroutineScope(Dispatchers.Main).launch {
            // Migration starts asynchronously, so reads made right after construction may see the
            // store as it was before migration.
            migrateLegacyPreferences()
        }
    }
}
