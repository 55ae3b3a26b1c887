/*
 * Metric or imperial choice with no numeric code, unlike the int-coded MeasurementUnit in the
 * tracker coremodel package.
 */
package com.quanoria.android.barometer.legacypreferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.a_2;

public enum MeasurementUnit {
    METRIC,
    IMPERIAL;

    private static final EnumEntries entries = a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
