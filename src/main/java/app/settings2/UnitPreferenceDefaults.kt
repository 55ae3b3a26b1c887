/*
 * Runs three one-time preference migrations when an instance is constructed, each guarded by its
 * own boolean flag in the default shared preferences. The first sets the time span option, the
 * second picks pressure, measurement and temperature units from the device locale, and the third
 * copies the integer notification level into a float key. A block whose flag is already true is
 * skipped, so a migration runs again only if its flag is cleared.
 */
package app.settings2

import android.content.Context
import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import android.preference.PreferenceManager
import com.quanoria.android.barometer.legacypreferences.MeasurementUnit as LegacyMeasurementUnit
import com.quanoria.android.barometer.legacypreferences.PressureUnit as LegacyPressureUnit
import com.quanoria.android.barometer.legacypreferences.TemperatureUnit as LegacyTemperatureUnit
import java.util.Locale

/**
 * All work happens in the initializer, so merely constructing this class may write preferences;
 * there are no other members besides context.
 */
class UnitPreferenceDefaults(val context: Context) {
    init {
        // getBoolean returns false when the key is absent, so a fresh install runs this block.
        if (!PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("preferences_update_1_applied", false)
        ) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("preferences_time_span_option", 3)
                .apply()
            // The flag is written after the value; both writes use apply(), which persists
            // asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("preferences_update_1_applied", true)
                .apply()
        }

        if (!PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("preferences_default_units", false)
        ) {
            // The flag is set before the units are chosen, so later constructions skip this block
            // whatever the unit keys hold.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("preferences_default_units", true)
                .apply()

            val locale = Locale.getDefault()

            val pressureUnit: LegacyPressureUnit
            val measurementUnit: LegacyMeasurementUnit
            val temperatureUnit: LegacyTemperatureUnit
            // On API 28 and above the ICU measurement system decides. A US system gives inches of
            // mercury, imperial and Fahrenheit, while any other system, including the UK one,
            // falls into the else branch and gets millibar, metric and Celsius.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (LocaleData.getMeasurementSystem(ULocale.getDefault()) == LocaleData.MeasurementSystem.US) {
                    pressureUnit = LegacyPressureUnit.IN_HG
                    measurementUnit = LegacyMeasurementUnit.IMPERIAL
                    temperatureUnit = LegacyTemperatureUnit.FAHRENHEIT
                } else {
                    pressureUnit = LegacyPressureUnit.MILLIBAR
                    measurementUnit = LegacyMeasurementUnit.METRIC
                    temperatureUnit = LegacyTemperatureUnit.CELSIUS
                }
            } else {
                // Below API 28 the country code decides; uppercasing with Locale.ROOT avoids
                // locale-specific case rules, and an empty country reaches the else branch.
                when (locale.country.uppercase(Locale.ROOT)) {
                    "US" -> {
                        pressureUnit = LegacyPressureUnit.IN_HG
                        measurementUnit = LegacyMeasurementUnit.IMPERIAL
                        temperatureUnit = LegacyTemperatureUnit.FAHRENHEIT
                    }
                    "LR", "MM" -> {
                        // These two countries keep millibar pressure but get imperial measurement
                        // and Fahrenheit.
                        pressureUnit = LegacyPressureUnit.MILLIBAR
                        measurementUnit = LegacyMeasurementUnit.IMPERIAL
                        temperatureUnit = LegacyTemperatureUnit.FAHRENHEIT
                    }
                    "GB" -> {
                        pressureUnit = LegacyPressureUnit.MILLIBAR
                        measurementUnit = LegacyMeasurementUnit.IMPERIAL
                        temperatureUnit = LegacyTemperatureUnit.CELSIUS
                    }
                    else -> {
                        pressureUnit = LegacyPressureUnit.MILLIBAR
                        measurementUnit = LegacyMeasurementUnit.METRIC
                        temperatureUnit = LegacyTemperatureUnit.CELSIUS
                    }
                }
            }

            // Units are stored as enum ordinals, so reordering the legacy enum constants would
            // change what stored values mean; commit() writes synchronously.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("preferences_pressure_unit", pressureUnit.ordinal)
                .commit()

            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("preferences_measurement_unit", measurementUnit.ordinal)
                .commit()

            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("preferences_temperature_unit", temperatureUnit.ordinal)
                .commit()
        }

        if (!PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("preferences_higher_lower_notification_level_new_updated", false)
        ) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("preferences_higher_lower_notification_level_new_updated", true)
                .apply()
            // The old integer level, defaulting to 1 when absent, is read as a float. For example,
            // a stored 3 becomes 3.0f under the new key, and the old key is left in place.
            val higherLowerNotificationLevelValue = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt("preferences_higher_lower_notification_level", 1)
                .toFloat()
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat(
                    "preferences_higher_lower_notification_level_new",
                    higherLowerNotificationLevelValue
                )
                .apply()
        }
    }
}
