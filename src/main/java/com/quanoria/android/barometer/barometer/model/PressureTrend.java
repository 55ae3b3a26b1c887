/*
 * Three directions a pressure reading can move, RISING, STEADY or FALLING, with an entries list
 * built once from values().
 */
package com.quanoria.android.barometer.barometer.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.a_2;

public enum PressureTrend {
    RISING,
    STEADY,
    FALLING;

    private static final EnumEntries entries = a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
