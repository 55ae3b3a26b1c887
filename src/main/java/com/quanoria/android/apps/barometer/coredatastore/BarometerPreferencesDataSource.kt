/*
 * Keeps settings in a Preferences DataStore and exposes them in two ways: as flows for observers,
 * and as suspend getters and setters for one-off reads and writes. Construction launches a
 * one-time setup coroutine in the given scope, so the constructor returns before that setup
 * finishes. The setup checks a stored flag, clears the preferences, resets the access token to
 * null, runs an update on the store, and finally writes the flag that the check reads.
 */
package com.quanoria.android.apps.barometer.coredatastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The scope runs the setup coroutine started in init, so the scope's lifetime bounds that setup.
 */
class BarometerPreferencesDataSource(
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) {

    // ===============
    // == Flows =======================================================================
    // ================

    val accessTokenFlow: Flow<String?> = TODO()

    val currentUserIdFlow: Flow<String?> = TODO()

    val altimeterSourceFlow: Flow<AltimeterSource?> = TODO()

    val autosaveIntervalFlow: Flow<AutosaveInterval> = TODO()

    // ==================
    // == Initializers ================================================================
    // ==================

    private suspend fun setWasFirstTimeSetting() {
        // The transform returns the preferences it receives, so this update keeps every stored key
        // as it was.
        dataStore.updateData { prefs -> prefs }
    }

    /**
     * Because launch does not wait, reads made right after construction can race with the clearing
     * and token reset below.
     */
    init {
        // One-time setup on the first run.
        scope.launch {
            // A true flag means setup already ran, so the coroutine ends without touching stored
            // values.
            if (getWasFirstTime()) {
                return@launch
            }

            // Clearing comes before the token reset, so the null token is written onto the emptied
            // store rather than being wiped by it.
            clearPreferences()

            setAccessToken(null)

            setWasFirstTimeSetting()

            // The flag is written last, so it is only set once clearing, the token reset and the
            // update have all returned.
            setWasFirstTime(true)
        }
    }

    // =====================
    // == Helper functions =============================================================
    // =====================

    private suspend fun getWasFirstTime(): Boolean = TODO()

    private suspend fun clearPreferences(): Unit = TODO()

    suspend fun setWasFirstTime(value: Boolean): Unit = TODO()

    // ==============
    // == Getters ======================================================================
    // ==============

    suspend fun getAccessToken(): String? = TODO()

    suspend fun getCurrentUserId(): String? = TODO()

    suspend fun getAutosaveInterval(): AutosaveInterval = TODO()

    suspend fun getCurrentRecordedPressure(): Float = TODO()

    suspend fun getHigherLowerNotificationsPressure(): Float = TODO()
    suspend fun getHigherLowerNotificationsLevel(): AltitudeNotificationLevel = TODO()

    suspend fun getLevelNotificationsPressure(): Float = TODO()

    suspend fun getLevelNotificationsBasePressure(): Float = TODO()

    suspend fun areHigherLowerNotificationsOn(): Boolean = TODO()

    suspend fun areLevelNotificationsOn(): Boolean = TODO()

    suspend fun doShowMapInfo(): Boolean = TODO()

    // ==============
    // == Setters ======================================================================
    // ==============

    suspend fun setAccessToken(accessToken: String?) {
        TODO()
    }

    suspend fun setCurrentUserId(currentUserId: String?) {
        TODO()
    }

    suspend fun setAltimeterSource(altimeterSource: AltimeterSource) {
        TODO()
    }

    suspend fun setAutosaveInterval(interval: AutosaveInterval) {
        TODO()
    }

    suspend fun setCurrentRecordedPressure(newPressure: Float) {
        TODO()
    }

    suspend fun setHigherLowerNotificationsPressure(newPressure: Float) {
        TODO()
    }

    suspend fun setHigherLowerNotificationsLevel(level: AltitudeNotificationLevel) {
        TODO()
    }

    suspend fun setLevelNotificationsPressure(newPressure: Float) {
        TODO()
    }

    suspend fun setLevelNotificationsBasePressure(newPressure: Float) {
        TODO()
    }

    suspend fun setHigherLowerNotificationsOn(value: Boolean) {
        TODO()
    }

    suspend fun setLevelNotificationsOn(value: Boolean) {
        TODO()
    }

    /**
     * Stores the choice that doShowMapInfo reads back.
     */
    suspend fun setShowMapInfo(value: Boolean) {
        TODO()
    }

}
