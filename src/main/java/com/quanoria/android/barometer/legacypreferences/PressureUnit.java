/*
 * The same seven pressure units, in the same order, as the tracker coremodel PressureUnit, but as
 * a separate type in this package.
 */
package com.quanoria.android.barometer.legacypreferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.a_2;

public enum PressureUnit {
    HPA,
    BAR,
    MILLIBAR,
    KPA,
    MM_HG,
    PSI,
    IN_HG;

    private static final EnumEntries entries = a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
