/*
 * Builds the autosave settings state for the UI. It combines the stored autosave interval with the
 * premium flag into a list of five options, and it exposes whether notifications are enabled. Both
 * StateFlows run in viewModelScope only while collected, and for five seconds after the last
 * collector leaves. The property initialisers cast preferences to CoreDataStore, billingRepository
 * to BillingRepositoryImpl and repository to DataNotificationRepository during construction, so
 * any other implementation throws ClassCastException when the view model is created.
 */
package com.quanoria.android.barometer.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import autosave.AutosaveOption
import billing.BillingRepository
import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.barometer.altimeter.R
import com.quanoria.android.barometer.databarometer.BillingRepositoryImpl
import com.quanoria.android.barometer.datanotifications.DataNotificationRepository
import com.quanoria.android.barometer.settings.model.AutosaveInterval
import flowmap.FlowMapper
import format.UnitValueFormatter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import notifications.NotificationsRepository
import prefs.BarometerLevel

class AutosaveViewModel(
    val repository: NotificationsRepository,
    billingRepository: BillingRepository,
    val preferences: BarometerLevel,
    unitValueFormatter: UnitValueFormatter,
    val context: Context,
) : ViewModel() {
    /**
     * An option is selected when its interval equals the latest value from FlowMapper over the
     * data store. isAllowed is false for NONE and HOURS_24; for the three middle options it is
     * true only when isPremium is false. For example, a stored value equal to HOURS_6.interval
     * with isPremium false gives HOURS_6 selected and HOURS_3, HOURS_6 and HOURS_12 allowed.
     * Collectors see the empty initial list until both sources have emitted at least once.
     */
    val intervalState: StateFlow<List<AutosaveOption>> = combine(
        FlowMapper((preferences as CoreDataStore).dataStore.data, 5),
        (billingRepository as BillingRepositoryImpl).isPremium
    ) { intervalMillis, isPremium ->
        listOf(
            AutosaveOption(
                interval = AutosaveInterval.NONE,
                label = context.getString(R.string.none),
                isSelected = intervalMillis == AutosaveInterval.NONE.interval,
                isAllowed = false
            ),
            AutosaveOption(
                interval = AutosaveInterval.HOURS_3,
                label = context.getString(R.string.every_2_h),
                isSelected = intervalMillis == AutosaveInterval.HOURS_3.interval,
                isAllowed = !isPremium
            ),
            AutosaveOption(
                interval = AutosaveInterval.HOURS_6,
                label = context.getString(R.string.every_6_h),
                isSelected = intervalMillis == AutosaveInterval.HOURS_6.interval,
                isAllowed = !isPremium
            ),
            AutosaveOption(
                interval = AutosaveInterval.HOURS_12,
                label = context.getString(R.string.every_12_h),
                isSelected = intervalMillis == AutosaveInterval.HOURS_12.interval,
                isAllowed = !isPremium
            ),
            AutosaveOption(
                interval = AutosaveInterval.HOURS_24,
                label = context.getString(R.string.every_24_h),
                isSelected = intervalMillis == AutosaveInterval.HOURS_24.interval,
                isAllowed = false
            )
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    /**
     * Starts as true, so the UI treats notifications as enabled until the repository's flow first
     * emits.
     */
    val notificationsEnabledState: StateFlow<Boolean> =
        (repository as DataNotificationRepository).notificationsEnabled.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            true
        )
}
