/*
 * Builds the ordered list of settings sections, and their rows, that a settings screen displays,
 * filling each row's description from stored preferences and a few platform services. The
 * suspending invoke reads most of its inputs first: the unit choices (one of them by awaiting the
 * first value of a flow), the connected Wear nodes through a task callback bridged into the
 * coroutine, a stored location and the ad-free state. It then emits sections in a fixed order:
 * Premium, Units, Notifications, Wear only when a watch is connected, Data, and Other. The consent
 * status is read while the last section is being built. Some rows are marked disabled unless
 * isPremium is true, and optional rows are left out through listOfNotNull or an if.
 */
package app.settings4

import android.os.Build
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DataThresholding
import androidx.compose.material.icons.filled.Sensors
import app.ads.adapter.AdFreeUntil
import app.ads.adapter.AdFreeState as AdsState
import app.ads.adapter.NoAdFree
import app.ads2.AdsManager
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.units.MeasurementUnit
import app.units.SpeedUnit
import app.units.TemperatureUnit
import com.telvilor.coreui.R
import com.google.android.ump.UserMessagingPlatform
import icons.SettingsIcons
import kotlinx.coroutines.flow.first
import ui.notifications.SettingsItemType
import ui.notifications.SettingsItemUI
import ui.notifications.SettingsSectionUI
import ui.notifications.trendLabel
import wear.WearManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit

/**
 * Holds only the object it reads from, so each invoke rebuilds the whole list from current values
 * and two calls can return different sections.
 */
class SettingsItemsLoader(private val repository: MainViewModel) {

    /**
     * Declared as operator invoke, so a caller runs it as loader(isPremium, refreshTrigger) from a
     * coroutine; it suspends on the flow read and on the Wear node query before returning.
     */
    suspend operator fun invoke(isPremium: Boolean, refreshTrigger: Int): List<SettingsSectionUI> {
        val context = repository.context

        // The numeric version code becomes a string here and is shown later in parentheses after
        // the version name in the Version row.
        val versionCode: String = repository.appInfo.versionCode.toString()

        val versionName: String = repository.appInfo.versionName

        val unitFormatter: UnitFormatter = repository.unitFormatter

        val preferences: SettingsRepository = repository.preferences

        // Unit settings
        val pressureUnit = preferences.getPressureUnit()
        // Suspends until the flow emits its first value and uses only that value; a null result
        // means no second unit is set and later shows as "-".
        val pressureUnit2 = preferences.pressureUnit2.first()
        val measurementUnit = preferences.getMeasurementUnit()
        val speedUnit = preferences.getSpeedUnit()
        val temperatureUnit = preferences.getTemperatureUnit()

        // The Wear section is shown only while a watch is connected
        val nodeClient = requireNotNull(WearManager.instance).nodeClient

        // Bridges the callback-based connected-nodes task into this coroutine: the completion
        // listener resumes it exactly once, with the node list on success and null when the task
        // fails, so a failed query counts as no connected watch.
        val connectedNodes: List<*>? = suspendCoroutine { continuation ->
            nodeClient.connectedNodes.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }

        // Null and an empty list both give false, which drops the whole Wear section further down.
        val hasWearDevices = !(connectedNodes ?: emptyList<Any>()).isEmpty()

        val pressureTrendTime = preferences.getPressureTrendTime()

        // Get current position if available
        val levelSettings = preferences.getLevelSettings()

        // Calculate notification location (for notification source)
        var notificationLocation: String? = null
        // Without stored level settings the location stays null, and the Data row falls back to
        // the current-location-and-sensor text.
        if (levelSettings != null) {
            // Formats with six decimals in the default locale, e.g. first = 48.1234567 becomes
            // "48.123457", giving "LAT: 48.123457 | LON: 11.500000" when second is 11.5. Some
            // locales print a decimal comma instead of a point.
            val lat = String.format("%.6f", levelSettings.first)
            val lon = String.format("%.6f", levelSettings.second)
            notificationLocation = "LAT: $lat | LON: $lon"
        }

        // Throws IllegalArgumentException when no ads manager instance exists, before current() is
        // called below.
        requireNotNull(AdsManager.instance)
        // A manager that reports remove-ads support yields an AdFreeUntil carrying the configured
        // ad-free duration; otherwise the state is NoAdFree and the Remove ads row is not built.
        val adsState: AdsState = if (AdsManager.current().hasRemoveAds) {
            AdFreeUntil(AdsManager.current().config.adFreeDuration)
        } else {
            NoAdFree
        }

        // True on API 33 (Tiramisu) and above, and only then is the change-language row added to
        // the Other section.
        val isDeviceLocked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        return buildList {
            // Premium section
            add(
                SettingsSectionUI(
                    sectionTitle = context.getString(R.string.premium),
                    items = listOfNotNull(
                        SettingsItemUI(
                            title = context.getString(R.string.premium),
                            description = null,
                            type = SettingsItemType.PREMIUM,
                            icon = SettingsIcons.premium,
                            isDisabled = false
                        ),
                        when (adsState) {
                            // The null from this branch is dropped by listOfNotNull, so the
                            // Premium section has one row without remove-ads support and two with
                            // it.
                            NoAdFree -> null
                            is AdFreeUntil -> SettingsItemUI(
                                title = context.getString(R.string.remove_ads),
                                description = context.getString(
                                    R.string.watchAdAndRemoveAdsForNHours,
                                    adsState.duration.toLong(DurationUnit.HOURS).toInt()
                                ),
                                type = SettingsItemType.REMOVE_ADS,
                                icon = SettingsIcons.removeAds,
                                isDisabled = false
                            )
                        }
                    )
                )
            )

            // Unit settings
            add(
                SettingsSectionUI(
                    sectionTitle = context.getString(R.string.units),
                    items = buildList {
                        // The primary pressure unit row is always enabled, unlike the second-unit
                        // row below.
                        add(
                            SettingsItemUI(
                                title = context.getString(R.string.pressure_unit),
                                description = unitFormatter.pressureUnitLabel(pressureUnit),
                                type = SettingsItemType.PRESSURE_UNIT,
                                icon = SettingsIcons.pressureUnit,
                                isDisabled = false
                            )
                        )
                        // A missing second unit shows "-"; the row is disabled when the user is
                        // not premium, whatever unit is stored.
                        add(
                            SettingsItemUI(
                                title = context.getString(R.string.second_pressure_unit),
                                description = pressureUnit2?.let { unitFormatter.pressureUnitLabel(it) } ?: "-",
                                type = SettingsItemType.SECOND_PRESSURE_UNIT,
                                icon = SettingsIcons.pressureUnit,
                                isDisabled = !isPremium
                            )
                        )

                        // Measurement, speed and temperature rows share the pressure-unit icon and
                        // are always enabled.
                        add(
                            SettingsItemUI(
                                title = context.getString(R.string.measurement_unit),
                                description = when (measurementUnit) {
                                    // This when has no else branch, so for an enum a new
                                    // MeasurementUnit constant stops it compiling until it gets
                                    // its own label.
                                    MeasurementUnit.METRIC -> context.getString(R.string.metric)
                                    MeasurementUnit.IMPERIAL -> context.getString(R.string.imperial)
                                },
                                type = SettingsItemType.MEASUREMENT_UNIT,
                                icon = SettingsIcons.pressureUnit,
                                isDisabled = false
                            )
                        )
                        add(
                            SettingsItemUI(
                                title = context.getString(R.string.speed_unit),
                                description = when (speedUnit) {
                                    // Each SpeedUnit maps to a string resource; the same no-else
                                    // rule applies, so a new speed unit must be given a branch
                                    // here.
                                    SpeedUnit.MS -> context.getString(R.string.unit_ms)
                                    SpeedUnit.FTS -> context.getString(R.string.unit_fts)
                                    SpeedUnit.KMH -> context.getString(R.string.kmh)
                                    SpeedUnit.MPH -> context.getString(R.string.mph)
                                    SpeedUnit.KNOT -> context.getString(R.string.unit_knot_long)
                                },
                                type = SettingsItemType.SPEED_UNIT,
                                icon = SettingsIcons.pressureUnit,
                                isDisabled = false
                            )
                        )
                        add(
                            SettingsItemUI(
                                title = context.getString(R.string.temperature_unit),
                                description = when (temperatureUnit) {
                                    // Temperature follows the same pattern with two branches,
                                    // Celsius and Fahrenheit.
                                    TemperatureUnit.CELSIUS -> context.getString(R.string.celsius)
                                    TemperatureUnit.FAHRENHEIT -> context.getString(R.string.fahrenheit)
                                },
                                type = SettingsItemType.TEMPERATURE_UNIT,
                                icon = SettingsIcons.pressureUnit,
                                isDisabled = false
                            )
                        )
                    }.toList()
                )
            )
            // Four notification rows in a fixed order; level and higher/lower notifications are
            // disabled for non-premium users, while time-based notifications and autosave stay
            // enabled.
            add(
                SettingsSectionUI(
                    sectionTitle = context.getString(R.string.notifications),
                    items = listOf(
                        SettingsItemUI(
                            title = context.getString(R.string.time_based_notifications),
                            description = context.getString(R.string.time_based_notifications_desc),
                            type = SettingsItemType.TIME_BASED_NOTIFICATIONS,
                            icon = SettingsIcons.notifications,
                            isDisabled = false
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.level_notifications),
                            description = context.getString(R.string.level_notifications_desc),
                            type = SettingsItemType.LEVEL_NOTIFICATIONS,
                            icon = SettingsIcons.notifications,
                            isDisabled = !isPremium
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.higher_lower_notifications),
                            description = context.getString(R.string.higher_lower_notifications_desc),
                            type = SettingsItemType.HIGHER_LOWER_NOTIFICATION,
                            icon = SettingsIcons.notifications,
                            isDisabled = !isPremium
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.autosave),
                            description = context.getString(R.string.auto_save_desc),
                            type = SettingsItemType.AUTOSAVE,
                            icon = SettingsIcons.notifications,
                            isDisabled = false
                        ),
                    )
                )
            )
            // Inserted between Notifications and Data, so the positions of later sections depend
            // on whether a watch was found.
            if (hasWearDevices) {
                // A single install-on-watch row with no description.
                add(
                    SettingsSectionUI(
                        sectionTitle = context.getString(R.string.wear_devices),
                        items = listOf(
                            SettingsItemUI(
                                title = context.getString(R.string.install_on_wear),
                                description = null,
                                type = SettingsItemType.WEAR_INSTALL,
                                icon = SettingsIcons.wear,
                                isDisabled = false
                            )
                        )

                    )
                )
            }
            // The data-source row shows the formatted coordinates when a location is stored,
            // otherwise the generic source text; the trend-time row gets its label from the stored
            // trend time through trendLabel.
            add(
                SettingsSectionUI(
                    sectionTitle = context.getString(R.string.data),
                    items = listOf(
                        SettingsItemUI(
                            title = context.getString(R.string.notifications_bg_processing_location_type),
                            description = notificationLocation ?: context.getString(R.string.current_location_and_sensor),
                            type = SettingsItemType.NOTIFICATION_DATA_SOURCE,
                            icon = Icons.Filled.Sensors,
                            isDisabled = false
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.pressure_trend_time),
                            description = pressureTrendTime.trendLabel(context),
                            type = SettingsItemType.PRESSURE_TREND_TIME,
                            icon = Icons.Filled.DataThresholding,
                            isDisabled = false
                        )
                    )
                )
            )
            // Repeats the ads manager check inside the builder, so a missing instance throws here
            // too, before the consent information is read for this context.
            requireNotNull(AdsManager.instance)
            // Privacy options are offered only in consent status 3
            val showPrivacyOptions = UserMessagingPlatform.getConsentInformation(context).getConsentStatus() == 3
            // The Other section always has Whats new, Privacy policy, Terms and Version; the
            // language and privacy-options rows are added only when their conditions hold, so it
            // holds four to six rows.
            add(
                SettingsSectionUI(
                    sectionTitle = context.getString(R.string.other),
                    items = listOfNotNull(
                        if (isDeviceLocked) {
                            // Reached only when isDeviceLocked is true; below API 33 the null is
                            // dropped and the section starts with the first row that is present.
                            SettingsItemUI(
                                title = context.getString(R.string.change_app_language),
                                description = null,
                                type = SettingsItemType.LANGUAGE,
                                icon = SettingsIcons.language,
                                isDisabled = false
                            )
                        } else null,
                        if (showPrivacyOptions) {
                            // Privacy policy and Terms reuse this row's privacyOptions icon but
                            // are added unconditionally.
                            SettingsItemUI(
                                title = context.getString(R.string.privacy_options),
                                description = null,
                                type = SettingsItemType.PRIVACY_OPTIONS,
                                icon = SettingsIcons.privacyOptions,
                                isDisabled = false // Always enabled, not premium-dependent
                            )
                        } else null,
                        SettingsItemUI(
                            title = context.getString(R.string.whats_new_in_this_version),
                            description = null,
                            type = SettingsItemType.WHATS_NEW,
                            icon = SettingsIcons.whatsNew,
                            isDisabled = false
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.privacy_policy),
                            description = null,
                            type = SettingsItemType.PRIVACY_POLICY,
                            icon = SettingsIcons.privacyOptions,
                            isDisabled = false
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.terms_and_conditions),
                            description = null,
                            type = SettingsItemType.TERMS,
                            icon = SettingsIcons.privacyOptions,
                            isDisabled = false
                        ),
                        SettingsItemUI(
                            title = context.getString(R.string.version),
                            description = "$versionName ($versionCode)",
                            type = SettingsItemType.VERSION,
                            icon = SettingsIcons.version,
                            isDisabled = false // Always enabled
                        )
                    )
                )
            )
        }
    }
}
