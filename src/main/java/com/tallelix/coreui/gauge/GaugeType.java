/*
 * Names the two gauge kinds; getEntries returns entries built once from values().
 */
package com.tallelix.coreui.gauge;

import kotlin.enums.EnumEntries;

public enum GaugeType {
    BAROMETER,
    ALTIMETER;

    private static final EnumEntries $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
