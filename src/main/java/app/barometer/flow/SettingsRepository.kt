/*
 * Keeps the app's settings in a DataStore of AppSettings. Flows and suspend getters read single
 * fields from dataStore.data; the one-off getters take its first emission, and each setter changes
 * one field through the private update helper. Unit enums are stored as ordinals, and null
 * arguments are stored as sentinels such as -1, 0f or an empty string, which some readers, such as
 * observeAccessToken and hasNotificationLevel, turn back into null or false. On construction a
 * coroutine on the main dispatcher copies the old default shared preferences into the store, then
 * sets a marker field in the store.
 */
package app.barometer.flow

import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import app.model.PressureTrendTime
import com.quanoria.android.barometer.legacypreferences.MeasurementUnit as LegacyMeasurementUnit
import com.quanoria.android.barometer.legacypreferences.PressureUnit as LegacyPressureUnit
import com.quanoria.android.barometer.legacypreferences.TemperatureUnit as LegacyTemperatureUnit
import app.preferences.MappedPreferenceFlow
import app.settings2.UnitPreferenceDefaults
import app.settings3.AppSettings
import app.settings3.AppSettingsBuilder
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

/**
 * legacyPreferences is used only for its context, which picks the default shared preferences read
 * during migration.
 */
class SettingsRepository(
    val dataStore: DataStore<AppSettings>,
    val legacyPreferences: UnitPreferenceDefaults
) {
    /**
     * A getter, so each read hands out dataStore.data itself, which gives every collector the
     * current settings first and then each new value.
     */
    val settingsFlow: Flow<AppSettings>
        get() = dataStore.data

    /** Each unit flow emits the stored unit and then every change of it. */
    val pressureUnitFlow: Flow<PressureUnit> = MappedPreferenceFlow(9, dataStore.data)

    /**
     * Built once at construction over dataStore.data, so getMeasurementUnit and any observer use
     * this same instance.
     */
    val measurementUnitFlow: Flow<MeasurementUnit> = MappedPreferenceFlow(7, dataStore.data)

    val temperatureUnitFlow: Flow<TemperatureUnit> = MappedPreferenceFlow(14, dataStore.data)

    /** The second pressure unit, or null while none is chosen. */
    val pressureUnit2: Flow<PressureUnit?> = MappedPreferenceFlow(12, dataStore.data)

    /** Each setter is one updateData transaction on a copy made through the builder. */
    private suspend fun update(change: AppSettingsBuilder.() -> Unit) {
        dataStore.updateData { it.toBuilder().apply(change).build() }
    }

    // MIGRATION LOGIC START
    // Copies the values kept in the old shared preferences into the data store.
    private suspend fun migrateLegacyPreferences() {
        // A missing key reads as -1L, the same value setUserId writes for null, so both cases are
        // stored alike.
        val userId = PreferenceManager
            .getDefaultSharedPreferences(legacyPreferences.context)
            .getLong("user_id", -1L)

        setUserId(userId)

        // takeUnless turns both a missing and an empty token into null; setAccountAccessToken then
        // stores an empty string, which observeAccessToken maps back to null.
        val accessToken = PreferenceManager
            .getDefaultSharedPreferences(legacyPreferences.context)
            .getString("account_access_token", "")
            .takeUnless { it.isNullOrEmpty() }

        if (accessToken != null) {
            setAccountAccessToken(accessToken)
        } else {
            setAccountAccessToken(null)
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

        // The legacy default is 1f, while setHigherLowerNotificationLevel writes 0f for null, so a
        // missing key migrates as 1f rather than 0f.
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

        // 0f is also what the level setters store for null, so a missing legacy key and an
        // explicit null end up alike.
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

        // The legacy value is an index into LegacyPressureUnit.values(); an index outside that
        // range throws, which ends the migration coroutine with the earlier fields already written
        // and the marker unset. The cases map by name, not by position, so the ordinal
        // setPressureUnit stores can differ from the legacy index.
        val newPressureUnit =
            when (pressureUnitOld) {
                LegacyPressureUnit.HPA -> PressureUnit.HPA
                LegacyPressureUnit.MM_HG -> PressureUnit.MMHG
                LegacyPressureUnit.MILLIBAR -> PressureUnit.MBAR
                LegacyPressureUnit.IN_HG -> PressureUnit.INHG
                LegacyPressureUnit.PSI -> PressureUnit.PSI
                LegacyPressureUnit.KPA -> PressureUnit.KPA
                LegacyPressureUnit.BAR -> PressureUnit.BAR
            }

        setPressureUnit(newPressureUnit)

        val measurementUnitOld = LegacyMeasurementUnit.values()[
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getInt("preferences_measurement_unit", 0)
        ]

        // The same index-then-name mapping as for pressure; because the when is exhaustive, a
        // legacy constant without a branch stops compilation.
        val newMeasurementUnit = when (measurementUnitOld) {
            LegacyMeasurementUnit.METRIC -> MeasurementUnit.METRIC
            LegacyMeasurementUnit.IMPERIAL -> MeasurementUnit.IMPERIAL
        }
        setMeasurementSystem(newMeasurementUnit)

        val temperatureUnitOld = LegacyTemperatureUnit.values()[
            PreferenceManager
                .getDefaultSharedPreferences(legacyPreferences.context)
                .getInt("preferences_temperature_unit", 0)
        ]

        val newTemperatureUnit = when (temperatureUnitOld) {
            LegacyTemperatureUnit.CELSIUS -> TemperatureUnit.CELSIUS
            LegacyTemperatureUnit.FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
        }

        // Writes the same ordinal field that setTemperatureUnit writes, but calls update directly.
        update { setTemperatureUnit(newTemperatureUnit.ordinal) }

        // The last migrated field; once this write returns, init writes the marker.
        val alarmDenied = PreferenceManager
            .getDefaultSharedPreferences(legacyPreferences.context)
            .getBoolean("alarm_permission_denied", false)

        setAlarmPermissionDenied(alarmDenied)
    }
    // MIGRATION LOGIC END

    private suspend fun updateSpeedUnitFromMeasurement() {
        // Reads the unit and writes the speed unit in separate transactions, so a change to the
        // measurement unit between the two is not seen. METRIC stores MPH and IMPERIAL stores KMH.
        val unit = getMeasurementUnit()
        when (unit) {
            MeasurementUnit.METRIC ->
                setSpeedUnit(SpeedUnit.MPH)

            MeasurementUnit.IMPERIAL ->
                setSpeedUnit(SpeedUnit.KMH)
        }
    }

    // flags

    private suspend fun hasAccountAccessToken(): Boolean =
        dataStore.data.map { it.accessToken.isNotEmpty() }.first()

    /**
     * True for any stored level; 0 means unset.
     */
    private suspend fun hasNotificationLevel(): Boolean =
        dataStore.data.map { settings -> settings.currentRecordedPressure != 0f }.first()

    /** Whether level notifications are on. */
    suspend fun isNotificationEnabled(): Boolean = dataStore.data.map { it.areLevelNotificationsOn }.first()

    /** Whether higher/lower notifications are on. */
    suspend fun isAlarmEnabled(): Boolean = dataStore.data.map { it.areHigherLowerNotificationsOn }.first()

    /**
     * first() suspends until the flow emits and then stops collecting, so this is a one-off read,
     * not a subscription.
     */
    suspend fun getMeasurementUnit(): MeasurementUnit =
        measurementUnitFlow.first()

    suspend fun getPressureUnit(): PressureUnit =
        pressureUnitFlow.first()

    /**
     * Builds a new MappedPreferenceFlow on each call instead of keeping one in a field.
     */
    suspend fun getSpeedUnit(): SpeedUnit =
        MappedPreferenceFlow<SpeedUnit>(13, dataStore.data).first()

    suspend fun getAutoSaveInterval(): Long =
        dataStore.data.map { it.autosaveInterval }.first()

    /**
     * 0 is the off value: setAutoSaveInterval(0) turns autosave off, and a missing legacy key
     * migrates as 0.
     */
    suspend fun isAutoSaveEnabled(): Boolean =
        dataStore.data.map { it.autosaveInterval != 0L }.first()

    suspend fun getPressureTrendTime(): PressureTrendTime =
        MappedPreferenceFlow<PressureTrendTime>(8, dataStore.data).first()

    /**
     * Returns null when no token is stored; an empty token counts as none.
     */
    suspend fun getAccountToken(): String? =
        observeAccessToken().first()

    fun observeUserId(): Flow<Long?> =
        MappedPreferenceFlow(1, dataStore.data)

    /**
     * ifEmpty maps the empty string that setAccountAccessToken(null) stores back to null.
     */
    fun observeAccessToken(): Flow<String?> =
        dataStore.data.map { it.accessToken.ifEmpty { null } }

    suspend fun getTemperatureUnit(): TemperatureUnit =
        temperatureUnitFlow.first()

    /** Whether the map's info dialog is still to be shown ("don't show again" not chosen). */
    suspend fun shouldShowMapInfo(): Boolean = dataStore.data.map { !it.dontShowMapInfo }.first()

    /** The saved location (latitude, longitude), or null while none is saved. */
    suspend fun getLevelSettings(): Pair<Double, Double>? =
        MappedPreferenceFlow<Pair<Double, Double>?>(11, dataStore.data).first()

    /** The current user's id, or null while nobody is logged in. */
    suspend fun getSettingsSnapshot(): Long? =
        observeUserId().first()

    /**
     * -1 stands for no user, the same value migration stores for a missing key.
     */
    suspend fun setUserId(userId: Long?) {
        update { setCurrentUserId(userId ?: -1L) }
    }

    /**
     * Null is stored as an empty string, which hasAccountAccessToken reports as false.
     */
    suspend fun setAccountAccessToken(token: String?) {
        update { setAccessToken(token ?: "") }
    }

    suspend fun setHigherLowerNotificationEnabled(enabled: Boolean) {
        update { setAreHigherLowerNotificationsOn(enabled) }
    }

    /**
     * Null is stored as 0f.
     */
    suspend fun setHigherLowerNotificationPressure(pressure: Float?) {
        update { setHigherLowerNotificationsPressure(pressure ?: 0f) }
    }

    suspend fun setHigherLowerNotificationLevel(level: Float?) {
        update { setHigherLowerNotificationsLevel(level ?: 0f) }
    }

    suspend fun setLevelNotificationsOn(enabled: Boolean) {
        update { setAreLevelNotificationsOn(enabled) }
    }

    suspend fun setLevelBasePressure(base: Float?) {
        update { setLevelNotificationsBasePressure(base ?: 0f) }
    }

    suspend fun setLevelPressure(pressure: Float?) {
        update { setLevelNotificationsPressure(pressure ?: 0f) }
    }

    suspend fun setLevelCheckForRising(checkForRising: Boolean) {
        update { setLevelNotificationRising(checkForRising) }
    }

    /**
     * Writes the field that hasNotificationLevel tests, so null or 0f makes it report false.
     */
    suspend fun setNotificationLevel(level: Float?) {
        update { setCurrentRecordedPressure(level ?: 0f) }
    }

    suspend fun setAlarmPermissionDenied(denied: Boolean) {
        update { setAlarmPermissionDenied(denied) }
    }

    /**
     * Stores the ordinal, so the stored number depends on the declaration order of
     * MeasurementUnit.
     */
    suspend fun setMeasurementSystem(unit: MeasurementUnit) {
        update { setMeasurementUnit(unit.ordinal) }
    }

    suspend fun setPressureUnit(unit: PressureUnit) {
        update { setPressureUnit(unit.ordinal) }
    }

    /**
     * Null is stored as -1, below every ordinal, to mean no second unit.
     */
    suspend fun setPressureUnitValue(unit: PressureUnit?) {
        update { setSecondPressureUnit(unit?.ordinal ?: -1) }
    }

    suspend fun setSpeedUnit(unit: SpeedUnit) {
        update { setSpeedUnit(unit.ordinal) }
    }

    /**
     * 0 turns autosave off, as isAutoSaveEnabled reads it.
     */
    suspend fun setAutoSaveInterval(seconds: Long) {
        update { setAutosaveInterval(seconds) }
    }

    suspend fun setTemperatureUnit(unit: TemperatureUnit) {
        update { setTemperatureUnit(unit.ordinal) }
    }

    suspend fun setPressureTrendTime(time: PressureTrendTime) {
        update { setPressureTrendTime(time.ordinal) }
    }

    /** The notifications' fixed point; (0, 0) stands for none (the current location). */
    suspend fun setSavedCoordinates(coordinates: Pair<Double, Double>) {
        // Both coordinates change in one transaction, so no reader sees a new latitude together
        // with an old longitude.
        update {
            setSavedLatitude(coordinates.first)
            setSavedLongitude(coordinates.second)
        }
    }

    suspend fun setSavedAltitude(altitude: Float) {
        update { setSavedAltitude(altitude) }
    }

    suspend fun isWidgetUpdateScheduled(): Boolean = dataStore.data.map { it.widgetUpdateScheduled }.first()

    suspend fun setWidgetUpdateScheduled(scheduled: Boolean) {
        update { setWidgetUpdateScheduled(scheduled) }
    }

    /**
     * Runs once: wasFirstTimeSettings, written after the last step, keeps later constructions from
     * overwriting what the store holds with the legacy values.
     */
    init {
        // Migrate the legacy preferences once the repository is created
        CoroutineScope(Dispatchers.Main).launch {
            // launch returns at once, so the constructor does not wait, and reads made right after
            // construction can still see the store as it was before migration.
            if (!dataStore.data.first().wasFirstTimeSettings) {
                migrateLegacyPreferences()
                // A separate transaction after the last migration write. If any step throws before
                // it, the marker stays unset and the whole migration runs again on the next
                // construction.
                update { markWasFirstTimeSettings() }
            }
        }
    }
}
