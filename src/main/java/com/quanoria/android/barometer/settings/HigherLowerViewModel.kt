/*
 * Lets the user edit a pressure-change notification setting, an on/off switch and an amount,
 * before saving it. Three private state flows hold the unsaved switch, the amount and a changed
 * flag. They are seeded from preferences on creation, altered by onAdd, onSubtract and setOn, and
 * merged into uiState with the amount formatted in the current pressure unit. onConfirm writes the
 * edits to preferences and clears the changed flag.
 */
package com.quanoria.android.barometer.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.altimeter.R
import gb.HigherLowerUiState
import gi.Alerter
import gi.UnitValueFormatter
import h8.BarometerLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import oa.AppRepository
import pa.NotificationsRepository

internal class HigherLowerViewModel(
    repository: AppRepository,
    private val notificationsRepository: NotificationsRepository,
    private val preferences: BarometerLevel,
    private val formatter: UnitValueFormatter,
    private val alerter: Alerter,
    private val context: Context,
) : ViewModel() {
    private val enabledFlow = MutableStateFlow(false)
    private val amountFlow = MutableStateFlow(1f)
    private val changedFlow = MutableStateFlow(false)
    /**
     * Rebuilt whenever any of the three flows changes. The last argument is true only above 1, so
     * 2f gives true and 1f gives false. Until the first combine, subscribers see the placeholder
     * with a null amount and text.
     */
    val uiState = combine(
        enabledFlow, amountFlow, changedFlow
    ) { enabled, amount, changed ->
        val unit = preferences.pressureUnit()
        val amountText = formatValue(formatter, context, unit, amount)
        HigherLowerUiState(
            enabled, amount, amountText, changed, amount > 1f
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        HigherLowerUiState(false, null, null, false, false)
    )

    /**
     * Reports true until the repository emits.
     */
    val notificationsEnabled =
        notificationsRepository.enabled
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue = true)

    init {
        // Load the stored notification settings into the editable state
        viewModelScope.launch {
            enabledFlow.emit(preferences.isEnabled())
            // Falls back to 1f when the stored amount flow ends empty or yields null.
            amountFlow.emit(preferences.notificationAmount.firstOrNull() ?: 1f)
        }
    }

    fun onAdd(amount: Float) {
        viewModelScope.launch {
            // Steps from the caller's amount rather than from amountFlow, so passing 3f stores 4f.
            amountFlow.emit(amount + 1f)
            changedFlow.emit(true)
        }
    }

    fun onSubtract(amount: Float) {
        viewModelScope.launch {
            amountFlow.emit(amount - 1f)
            changedFlow.emit(true)
        }
    }

    fun setOn(on: Boolean) {
        viewModelScope.launch {
            changedFlow.emit(true)
            enabledFlow.emit(on)
        }
    }

    fun onConfirm() {
        viewModelScope.launch {
            val enabled = enabledFlow.value
            preferences.setNotificationsEnabled(enabled)
            // Enabling stores the amount and a fresh baseline, while disabling sets both to null.
            if (enabled) {
                preferences.setAmount(amountFlow.value)
                // The current pressure becomes the baseline for the notification level
                preferences.currentPressure.firstOrNull()?.let { baseline ->
                    preferences.setBaseline(baseline)
                }
                notificationsRepository.clearNotifications()
            } else {
                preferences.setAmount(null)
                preferences.setBaseline(null)
            }
            // The flag is reset only after the writes, so uiState shows no pending change once
            // saving has finished.
            changedFlow.emit(false)
            alerter.show(context.getString(R.string.notifications_success_set))
        }
    }
}
