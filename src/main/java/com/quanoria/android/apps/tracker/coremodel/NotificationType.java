/*
 * Pairs each notification kind with a fixed lowercase string from getValue, which stays the same
 * if a constant is renamed.
 */
package com.quanoria.android.apps.tracker.coremodel;

public enum NotificationType {
    AUTOSAVE            ("autosave"),
    NOTIFICATIONS       ("notifications"),
    TIME_BASED_NOTIFICATIONS("time_based_notifications");

    private final String value;

    NotificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
