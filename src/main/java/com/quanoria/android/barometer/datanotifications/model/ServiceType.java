/*
 * Each service kind carries a lowercase string that both getIntentValue and getKey return, so the
 * intent value and the key are the same text; for example, WIDGET gives widget from both.
 */
package com.quanoria.android.barometer.datanotifications.model;

import kotlin.enums.EnumEntries;

public enum ServiceType {
    AUTOSAVE("autosave"),
    LEVEL_NOTIFICATIONS("level_notifications"),
    TIME_BASED_NOTIFICATION("time_based_notification"),
    HIGHER_LOWER_NOTIFICATION("higher_lower_notification"),
    WIDGET("widget");

    private static final EnumEntries entries = kotlin.enums.a_2.a(values());
    private final String intentValue;

    public static EnumEntries getEntries() {
        return entries;
    }

    ServiceType(String intentValue) {
        this.intentValue = intentValue;
    }

    public final String getIntentValue() {
        return this.intentValue;
    }

    /**
     * Same field as getIntentValue; changing one string changes both the intent value and the key.
     */
    public final String getKey() {
        return this.intentValue;
    }
}
