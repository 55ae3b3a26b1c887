package com.quanoria.android.barometer.legacypreferences;

import enumlist.EnumEntryList;
import kotlin.enums.a_2;

/**
 * Unlike the coremodel TemperatureUnit, these constants carry no int value, only name and ordinal.
 */
public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    private static final EnumEntryList entries = a_2.a(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
