/*
 * Lists the four history data kinds a chart can plot: MSL and ground pressure, elevation and
 * temperature.
 */
package com.tallelix.coreui.chart.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.a_2;

public enum HistoryDataType {
    MSL_PRESSURE,
    GROUND_PRESSURE,
    ELEVATION,
    TEMPERATURE;

    private static final EnumEntries $ENTRIES = a_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
