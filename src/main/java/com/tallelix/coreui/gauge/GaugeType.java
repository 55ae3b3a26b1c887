package com.tallelix.coreui.gauge;

import entries.EnumEntryList;

public enum GaugeType {
    BAROMETER,
    ALTIMETER;

    /**
     * Built once when the class loads, from values(), which follows declaration order.
     */
    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
