package com.tallelix.coreui.chart.model;

import entries.EnumEntryList;

import kotlin.enums.a_2;

public enum HistoryDataType {
    MSL_PRESSURE,
    GROUND_PRESSURE,
    ELEVATION,
    TEMPERATURE;

    /**
     * Built once when the class loads, from values(), which follows declaration order.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
