/*
 * Lists storage keys for address, coordinates, time, elevation, temperature and pressure; getValue
 * returns each one's fixed lowercase key string, which does not change if a constant is renamed.
 */
package com.quanoria.android.apps.tracker.coremodel;

public enum StorageKey {
    ADDRESS         ("address"),
    LATITUDE        ("latitude"),
    LONGITUDE       ("longitude"),
    TIME            ("time"),
    ELEVATION       ("elevation"),
    TEMPERATURE     ("temperature"),
    PRESSURE        ("pressure");

    private final String value;

    StorageKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
