/*
 * Holds the editing state for a pressure-level notification setting and writes it to the store
 * only when the user confirms. Three mutable flows (enabled, level, saving) are combined into one
 * UI state, and the level is also formatted in the store's pressure unit. Init loads the stored
 * on/off flag and a level from the store. setOn and setLevel change only the in-memory flows and
 * raise the saving flag. onConfirm saves the current values, picks the notify direction from a
 * pressure read from the store, refreshes notifications, clears the saving flag and shows a
 * success message.
 */
package com.quanoria.android.barometer.settings

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.barometer.altimeter.R
import com.quanoria.android.barometer.datanotifications.DataNotificationRepository

import common.AlertPresenter
import common.Alerter
import common.UnitValueFormatter
import common.ValueFormatter

import flows.FlowMapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import notifications.NotificationsRepository

import preferences.BarometerLevel

import state.LevelNotificationsUiState

class LevelNotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val preferences: BarometerLevel,
    formatter: UnitValueFormatter,
    val alerter: Alerter,
    private val context: Context,
) : ViewModel() {

    private val formatter: ValueFormatter = formatter

    /**
     * Edited values live only in these flows until onConfirm copies them into the store.
     */
    val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val levelFlow: MutableStateFlow<Float?> = MutableStateFlow(null)
    val savingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Recomputed whenever any of the three flows changes. Collection stops five seconds after the
     * last subscriber leaves, and until the first combine the state is off, with no level and not
     * saving.
     */
    val uiState: StateFlow<LevelNotificationsUiState> = combine(
        enabledFlow, levelFlow, savingFlow
    ) { enabled, level, saved ->

        val formatted = if (level == null) {
            null
        } else {
            com.facebook.appevents.d_2.m(
                formatter,
                context,
                (preferences as CoreDataStore).getPressureUnit(),
                level
            )
        }

        LevelNotificationsUiState(
            enabled,
            level,
            formatted,
            saved,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LevelNotificationsUiState(
            false,
            null,
            null,
            false,
        ),
    )

    /**
     * Reads true until the repository's flow first emits.
     */
    val notificationsAllowed: StateFlow<Boolean> =
        (notificationsRepository as DataNotificationRepository).notificationsAllowed.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = true,
        )

    /**
     * Runs once per view model. If the store's flow ends without a value, the level stays null.
     */
    init {
        viewModelScope.launch {
            val store = preferences as CoreDataStore
            enabledFlow.emit(store.isLevelNotificationsOn())
            levelFlow.emit(FlowMapper(store.dataStore.data, 15).firstOrNull())
        }
    }

    fun setOn(checked: Boolean) {
        viewModelScope.launch {
            savingFlow.emit(true)
            enabledFlow.emit(checked)

            // Turning off clears the level; turning on without a level starts from a default one
            when {
                !checked -> levelFlow.emit(null)
                levelFlow.value == null -> levelFlow.emit(970f)
            }
        }
    }

    /**
     * Only the in-memory level changes here. Nothing is stored until onConfirm.
     */
    fun setLevel(level: Float) {
        viewModelScope.launch {
            savingFlow.emit(true)
            levelFlow.emit(level)
        }
    }

    fun onConfirm() {
        viewModelScope.launch {
            val store = preferences as CoreDataStore
            val enabled = enabledFlow.value
            store.setLevelNotificationsOn(enabled)

            // When off, the stored level is cleared whatever levelFlow still holds.
            if (!enabled) {
                store.setNotificationLevel(null)
            } else {
                val level = levelFlow.value
                store.setNotificationLevel(level)

                level?.let { newLevel ->
                    val currentPressure = FlowMapper(store.dataStore.data, 10).firstOrNull()
                    currentPressure?.let { pressure ->
                        if (pressure > newLevel) store.setNotifyOnRise(false) else store.setNotifyOnRise(
                            true
                        )

                        // The pressure read at confirm time is stored as the reference.
                        store.setReferencePressure(pressure)
                    }
                }

                (notificationsRepository as DataNotificationRepository).updateNotifications()
            }
            // The saving flag is cleared after every confirm, whether notifications were turned on
            // or off.
            savingFlow.emit(false)
            (alerter as AlertPresenter).showMessage(context.getString(R.string.notifications_success_set))
        }
    }
}
