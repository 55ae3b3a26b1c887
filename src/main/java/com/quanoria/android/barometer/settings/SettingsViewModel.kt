/*
 * Builds the settings screen's sectioned rows and handles the actions taken from it. The items
 * flow combines the premium flag with a local counter, and each emission re-reads the saved units,
 * version info and Wear node presence to rebuild every section from scratch. The unit setters save
 * a choice through the preferences store and then bump the counter, which is what pushes a fresh
 * list to collectors. installOnWear asks each connected Wear node to open the app's Play Store
 * page and reports the overall outcome through the alerter.
 */
package com.quanoria.android.barometer.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.wear.remote.interactions.RemoteActivityHelper
import billing.Premium
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import com.quanoria.android.apps.ads.lib.android.tracking.PrivacyOptionsLoader
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.barometer.altimeter.R
import com.quanoria.android.barometer.settings.model.SettingsItem
import com.google.android.ump.ConsentInformation
import icons.SettingsIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import measurement.MeasurementSource
import notifications.Notifier
import presentation.Alerter
import presentation.ValueFormatter
import rows.SettingsRowData
import rows.SettingsSection
import settingsstore.BarometerLevel
import wear.WearNodes
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds a Context to resolve string resources for row titles and values and to build the
 * remote-activity helper.
 */
class SettingsViewModel(
    private val context: Context,
    private val measurementSource: MeasurementSource,
    private val preferences: BarometerLevel,
    premium: Premium,
    private val notifier: Notifier,
    private val alerter: Alerter,
    private val display: ValueFormatter,
) : ViewModel() {

    // Bumped after every unit change so that the items are rebuilt.
    private val counter = MutableStateFlow(0)
    /**
     * Runs lazily: with WhileSubscribed(5_000), the builder runs while there are collectors and
     * stays alive five seconds after the last one leaves, so a quick configuration change doesn't
     * restart it. Until the first build finishes, collectors see an empty list. Every premium
     * change or counter bump produces a complete new list.
     */
    val items: StateFlow<List<SettingsSection>> = premium.premium.combine(counter) { isPremium, _ ->
        buildList {
            // Every value is read at the start of each rebuild, so one list reflects a single
            // snapshot of preferences and version info.
            val versionName = notifier.versionName
            val versionCode = notifier.versionCode
            val pressureUnit = preferences.pressureUnit()
            // May be null when no second unit is chosen, and the row then shows "-".
            val secondaryPressureUnit =
                preferences.secondPressureUnit()
            val measurementUnit = preferences.measurementUnit()
            val temperatureUnit = preferences.temperatureUnit()
            // requireNotNull throws IllegalArgumentException if WearNodes.current is not set,
            // which fails the rebuild. A null or empty node list only hides the Wear section.
            val hasWearNodes = !requireNotNull(WearNodes.current).nodes().isNullOrEmpty()
            // Units section: four rows whose values show the current choices. The second pressure
            // row is enabled only when isPremium is false.
            add(
                SettingsSection(
                    context.getString(R.string.units),
                    listOf(
                        SettingsRowData(
                            title = context.getString(R.string.pressure_unit),
                            value = pressureUnit.display(),
                            item = SettingsItem.PRESSURE_UNIT,
                            icon = SettingsIcons.pressure
                        ),
                        SettingsRowData(
                            title = context.getString(R.string.second_pressure_unit),
                            value = secondaryPressureUnit?.display() ?: "-",
                            item = SettingsItem.SECOND_PRESSURE_UNIT,
                            icon = SettingsIcons.pressure,
                            enabled = !isPremium,
                        ),
                        SettingsRowData(
                            title = context.getString(R.string.measurement_unit),
                            value = context.getString(
                                when (measurementUnit) {
                                    // The when is used as an expression and covers both enum
                                    // values, so adding a value to MeasurementUnit stops this
                                    // compiling until a label is mapped.
                                    MeasurementUnit.METRIC -> R.string.metric
                                    MeasurementUnit.IMPERIAL -> R.string.imperial
                                }
                            ),
                            item = SettingsItem.MEASUREMENT_UNIT,
                            icon = SettingsIcons.pressure
                        ),
                        SettingsRowData(
                            title = context.getString(R.string.temperature_unit),
                            value = context.getString(
                                when (temperatureUnit) {
                                    TemperatureUnit.CELSIUS -> R.string.celsius
                                    TemperatureUnit.FAHRENHEIT -> R.string.fahrenheit
                                }
                            ),
                            item = SettingsItem.TEMPERATURE_UNIT,
                            icon = SettingsIcons.pressure
                        )
                    )
                )
            )

            // These rows show fixed description strings rather than current settings. The level
            // and higher/lower rows use the same enabled rule as the second pressure unit.
            add(
                SettingsSection(
                    context.getString(R.string.notifications),
                    listOf(
                        SettingsRowData(
                            title = context.getString(R.string.time_based_notifications),
                            value = context.getString(R.string.time_based_notifications_desc),
                            item = SettingsItem.TIME_BASED_NOTIFICATIONS,
                            icon = SettingsIcons.notifications
                        ),
                        SettingsRowData(
                            title = context.getString(R.string.level_notifications),
                            value = context.getString(R.string.level_notifications_desc),
                            item = SettingsItem.LEVEL_NOTIFICATIONS,
                            icon = SettingsIcons.notifications,
                            enabled = !isPremium
                        ),
                        SettingsRowData(
                            title = context.getString(R.string.higher_lower_notifications),
                            value = context.getString(R.string.higher_lower_notifications_desc),
                            item = SettingsItem.HIGHER_LOWER_NOTIFICATION,
                            icon = SettingsIcons.notifications,
                            enabled = !isPremium
                        ),
                        SettingsRowData(
                            title = context.getString(R.string.autosave),
                            value = context.getString(R.string.auto_save_desc),
                            item = SettingsItem.AUTOSAVE,
                            icon = SettingsIcons.notifications
                        )
                    )
                )
            )

            // Included only when a Wear node was reported at rebuild time. A node that connects
            // later appears only after the next premium change or unit change triggers a rebuild.
            if (hasWearNodes) {
                add(
                    SettingsSection(
                        context.getString(R.string.wear_devices),
                        listOf(
                            SettingsRowData(
                                title = context.getString(R.string.install_on_wear),
                                value = null,
                                item = SettingsItem.WEAR_INSTALL,
                                icon = SettingsIcons.wear
                            ),
                        )
                    )
                )
            }

            add(
                SettingsSection(
                    context.getString(R.string.other),
                    buildList {
                        // Throws IllegalArgumentException when AdsVisibility.instance is not set,
                        // so this section can't be built before that instance exists.
                        requireNotNull(AdsVisibility.instance)
                        // The privacy options row appears only when the consent information
                        // reports REQUIRED. Any other status, including unknown, leaves it out.
                        if (PrivacyOptionsLoader.consentInformation().privacyOptionsRequirementStatus ==
                            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                        )
                            add(
                                SettingsRowData(
                                    title = context.getString(R.string.privacy_options),
                                    value = null,
                                    item = SettingsItem.PRIVACY_OPTIONS,
                                    icon = SettingsIcons.privacy
                                )
                            )

                        add(
                            SettingsRowData(
                                title = context.getString(R.string.privacy_policy),
                                item = SettingsItem.PRIVACY_POLICY,
                                icon = SettingsIcons.privacy
                            )
                        )
                        add(
                            SettingsRowData(
                                title = context.getString(R.string.terms_and_conditions),
                                item = SettingsItem.TERMS,
                                icon = SettingsIcons.privacy
                            )
                        )
                        // Shows the name followed by the code in parentheses: for example,
                        // versionName 2.3 and versionCode 41 give "2.3 (41)".
                        add(
                            SettingsRowData(
                                title = context.getString(R.string.version),
                                value = "$versionName ($versionCode)",
                                item = SettingsItem.VERSION,
                                icon = SettingsIcons.version
                            )
                        )
                    }
                )
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList()
    )

    /**
     * Each setter calls the preferences write first and bumps the counter only after that call
     * returns, so the rebuild it triggers reads the newly written unit.
     */
    fun onPressureUnitSet(unit: PressureUnit) {
        viewModelScope.launch {
            preferences.setPressureUnit(unit)
            // The value has to change for the StateFlow to emit, because a StateFlow drops a value
            // equal to its current one. Incrementing, for example from 3 to 4, guarantees a new
            // emission.
            counter.emit(counter.value + 1)
        }
    }

    /**
     * Follows the same write-then-bump order as onPressureUnitSet. The other unit setters below do
     * the same.
     */
    fun onSecondPressureUnitSet(unit: PressureUnit) {
        viewModelScope.launch {
            preferences.setSecondPressureUnit(unit)
            counter.emit(counter.value + 1)
        }
    }

    fun onMeasurementUnitSet(unit: MeasurementUnit) {
        viewModelScope.launch {
            preferences.setMeasurementUnit(unit)
            counter.emit(counter.value + 1)
        }
    }

    fun onTemperatureUnitSet(unit: TemperatureUnit) {
        viewModelScope.launch {
            preferences.setTemperatureUnit(unit)
            counter.emit(counter.value + 1)
        }
    }

    /**
     * Inside this extension, display resolves to the ValueFormatter property rather than to this
     * function, so it formats the unit instead of recursing.
     */
    private fun PressureUnit.display(): String = display.format(this)

    /**
     * Tries every reported node and shows one alert at the end. The alert reports success if at
     * least one node took the request, and an error otherwise, including when there are no nodes.
     */
    fun installOnWear() {
        viewModelScope.launch {
            var installed = false

            requireNotNull(WearNodes.current).nodes().orEmpty().forEach { node ->
                requireNotNull(WearNodes.current)
                // The Play Store link carries the package name from LifecycleManager. That
                // instance must be set, or requireNotNull throws before anything is sent.
                val appId = requireNotNull(LifecycleManager.instance).packageName
                // A new helper is built for each node, running its work on the Default
                // dispatcher's executor.
                val helper = RemoteActivityHelper(context, Dispatchers.Default.asExecutor())
                // sent is true only when startRemoteActivity returns without throwing. The result
                // that call returns is not awaited, so an outcome reported through it later does
                // not change sent.
                val sent = suspendCoroutine<Boolean> { result ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setData(Uri.parse("http://play.google.com/store/apps/details?id=$appId"))

                        helper.startRemoteActivity(intent, node)

                        result.resume(true)
                    } catch (e: Exception) {
                        result.resume(false)
                    }
                }
                // Once any node succeeds, installed stays true, and later failures don't reset it.
                if (sent) installed = true
            }

            // Title, message and color are all chosen from installed, so a success always pairs
            // the ok title with the success color, and a failure pairs error with error.
            val title = if (installed) R.string.ok else R.string.error
            val message =
                if (installed) R.string.successfully_sent_wear_message else R.string.failed_to_send_wear_message
            val color = if (installed) R.color.success else R.color.error

            alerter.show(title, message, color, null)
        }
    }
}
