/*
 * Enumerates the settings entries as fixed constants, from unit choices through notifications,
 * privacy, legal and version items.
 */
package com.quanoria.android.barometer.settings.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.a_2;

public enum SettingsItem {
    PRESSURE_UNIT,
    MEASUREMENT_UNIT,
    TEMPERATURE_UNIT,
    SECOND_PRESSURE_UNIT,
    TIME_BASED_NOTIFICATIONS,
    AUTOSAVE,
    LEVEL_NOTIFICATIONS,
    HIGHER_LOWER_NOTIFICATION,
    PRIVACY_OPTIONS,
    WEAR_INSTALL,
    PRIVACY_POLICY,
    TERMS,
    VERSION;

    /**
     * Built once from values(), so getEntries returns this same object on every call.
     */
    private static final EnumEntries $ENTRIES = a_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
