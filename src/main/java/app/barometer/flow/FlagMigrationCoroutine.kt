/*
 * Runs a fixed sequence of settings cleanups on the repository's dataStore, each guarded by a
 * repository check or a stored value. The guards are evaluated top to bottom. Every key removal or
 * write is its own updateData transaction, so a later step reads the results of earlier ones.
 */
package app.barometer.flow

import kotlinx.coroutines.flow.first

/**
 * Runs the one-time settings migrations. Each step runs only while its check
 * reports that it has not been done yet.
 */
suspend fun SettingsRepository.flagMigrationCoroutine() {
    if (!hasLegacyFlags()) {
        migrateAlarmFlags()
        setPressureUnitValue(null)
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.distanceUnits) } }
        // Written only after every update above has finished; if any earlier update throws, the
        // function exits before this flag is set.
        dataStore.updateData { it.toMutablePreferences().apply { this[Keys.legacyTimeMigration] = true } }
    }

    if (!needsUnitMigration()) {
        migrateUnitFlags()
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.pressureUnit) } }
    }

    if (!needsTimeMigration()) {
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.altitudeUnit) } }
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.altimeterHeight) } }
    }

    if (!hasVibrationFlag()) {
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.tsunamiFlag) } }
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.transitionsTbflHidden) } }
    }

    // Reads one snapshot of the stored preferences. An absent flightCount key reads as null, so
    // the removal below runs both when the value is false and when it is missing.
    val flightCount = dataStore.data.first()[Keys.flightCount]
    if (flightCount != true) {
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.flightListDelTapHint) } }
    }

    // Unlike the guards above, this one triggers its removal when its check returns true.
    if (isSoundEnabled()) {
        dataStore.updateData { it.toMutablePreferences().apply { remove(Keys.alarmSettingChanged) } }
    }
}
