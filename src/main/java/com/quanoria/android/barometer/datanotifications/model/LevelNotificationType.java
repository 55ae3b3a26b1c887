package com.quanoria.android.barometer.datanotifications.model;

import enumlist.EnumEntryList;

/**
 * There are only two constants, and entries holds them with RISED first.
 */
public enum LevelNotificationType {
    RISED,
    DROPPED;

    private static final EnumEntryList entries = kotlin.enums.a_2.a(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
