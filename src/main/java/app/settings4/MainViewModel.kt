package app.settings4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ads.consent.util.ConsentUtils
import altitude.AltitudeProvider
import app.ads2.AdsManager
import app.alerts.AlertManager
import app.altimeter.ui.Alerter
import app.altimeter.ui.DialogMessenger
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.di.AppDependency
import app.model.PressureTrendTime
import app.navigation.RouteLauncher
import app.navigation.ScreenOpener
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import app.weather3.BillingRepository
import app.weather3.WidgetUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.notifications.SettingsItemType
import ui.notifications.SettingsItemUI
import ui.notifications.SettingsSectionUI
import com.google.android.gms.wearable.Wearable
import wear.WearManager

/**
 * The settings list: its sections, rebuilt whenever the purchase state changes or a setting is
 * saved (counter), and the actions of its rows and dialogs.
 */
class MainViewModel(
    val context: Context,
    val alertManager: AlertManager,
    val preferences: SettingsRepository,
    val billing: BillingRepository,
    val widgetUpdater: WidgetUpdater,
    val altitudeRepository: AltitudeProvider,
    val appInfo: AppDependency,
    val alerter: Alerter,
    val unitFormatter: UnitFormatter,
) : ViewModel() {

    init {
        // The watch link is made by the first settings list that needs it.
        if (WearManager.instance == null) WearManager.instance = WearManager(Wearable.getNodeClient(context))
    }

    /** Bumped after every saved change, so that the sections are built again. */
    val counter = MutableStateFlow(0)

    val settingsStore: StateFlow<List<SettingsSectionUI>> =
        combine(billing.billingStatus, counter) { isPremium, count -> SettingsItemsLoader(this)(isPremium, count) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The fixed point the notifications read the weather for, or null for the current location. */
    val savedCoordinates: StateFlow<Pair<Double, Double>?> =
        counter.map { preferences.getLevelSettings() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    fun onPressureTrendTimeSet(time: PressureTrendTime) {
        viewModelScope.launch { DataUpdater(this@MainViewModel, time)() }
    }

    fun onPressureUnitSet(unit: PressureUnit) {
        viewModelScope.launch { SettingsUpdater(this@MainViewModel, unit)() }
    }

    fun onSecondPressureUnitSet(unit: PressureUnit) {
        viewModelScope.launch {
            preferences.setPressureUnitValue(unit)
            CounterIncrementer(this@MainViewModel)()
        }
    }

    fun onMeasurementUnitSet(unit: MeasurementUnit) {
        viewModelScope.launch { SettingsSaver(this@MainViewModel, unit)() }
    }

    fun onSpeedUnitSet(unit: SpeedUnit) {
        viewModelScope.launch {
            preferences.setSpeedUnit(unit)
            CounterIncrementer(this@MainViewModel)()
        }
    }

    fun onTemperatureUnitSet(unit: TemperatureUnit) {
        viewModelScope.launch {
            preferences.setTemperatureUnit(unit)
            CounterIncrementer(this@MainViewModel)()
        }
    }

    /** Fixes the notifications' point, then looks up its altitude. */
    fun onSavedCoordinates(coordinates: Pair<Double, Double>) {
        viewModelScope.launch {
            preferences.setSavedCoordinates(coordinates)
            CounterIncrementer(this@MainViewModel)()
            LocationFetcher(this@MainViewModel, coordinates)()
        }
    }

    /** The rows that open another screen or a link; the list's own dialogs are opened by the screen. */
    fun onItemClicked(
        item: SettingsItemUI,
        premiumOpener: ScreenOpener,
        timeBasedRoute: RouteLauncher,
        levelRoute: RouteLauncher,
        higherLowerRoute: RouteLauncher,
        autosaveRoute: RouteLauncher,
        onWhatsNew: () -> Unit,
    ) {
        // A premium-only row of an unpaid user stays shut.
        if (item.isDisabled) return
        when (item.type) {
            // The premium screen, as the map's premium dialog asks for it.
            SettingsItemType.PREMIUM -> {
                premiumOpener.invoke()
                viewModelScope.launch { (alerter as DialogMessenger).requestSubscription(true) }
            }
            SettingsItemType.TIME_BASED_NOTIFICATIONS -> timeBasedRoute.invoke()
            SettingsItemType.LEVEL_NOTIFICATIONS -> levelRoute.invoke()
            SettingsItemType.HIGHER_LOWER_NOTIFICATION -> higherLowerRoute.invoke()
            SettingsItemType.AUTOSAVE -> autosaveRoute.invoke()
            SettingsItemType.WHATS_NEW -> onWhatsNew()
            SettingsItemType.REMOVE_ADS -> requireNotNull(AdsManager.adsConfig).loadInterstitial({ counter.value++ }, true)
            SettingsItemType.PRIVACY_OPTIONS -> AdsManager.getActivity()?.let { act -> act.lifecycleScope.launch { ConsentUtils.loadConsentForm(act) } }
            SettingsItemType.WEAR_INSTALL -> viewModelScope.launch { WearMessageSender(this@MainViewModel)() }
            SettingsItemType.PRIVACY_POLICY -> alertManager.intentTask(view("https://vendor.example/legal/privacy/barometer"))
            SettingsItemType.TERMS -> alertManager.intentTask(view("https://vendor.example/legal/terms/barometer.html"))
            else -> {}
        }
    }

    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
