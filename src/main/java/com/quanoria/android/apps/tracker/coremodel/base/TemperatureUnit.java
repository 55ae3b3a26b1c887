/*
 * Two temperature units, each with a fixed int code (CELSIUS 0, FAHRENHEIT 1) read through
 * getValue, plus an entries list built once from values().
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.a_2;

public enum TemperatureUnit {
    CELSIUS(0),
    FAHRENHEIT(1);

    private final int value;
    private static final EnumEntries entries = a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    TemperatureUnit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
