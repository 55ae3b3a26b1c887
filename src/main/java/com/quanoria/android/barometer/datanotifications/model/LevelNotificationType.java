/*
 * Two directions for a level notification, RISED and DROPPED, with entries built once from
 * values().
 */
package com.quanoria.android.barometer.datanotifications.model;

import kotlin.enums.EnumEntries;

public enum LevelNotificationType {
    RISED,
    DROPPED;

    private static final EnumEntries entries = kotlin.enums.a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
