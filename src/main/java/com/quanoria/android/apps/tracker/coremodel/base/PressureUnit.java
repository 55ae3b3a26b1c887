/*
 * Seven pressure units with no extra data; getEntries returns one list built once from values()
 * when the class initializes.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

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
