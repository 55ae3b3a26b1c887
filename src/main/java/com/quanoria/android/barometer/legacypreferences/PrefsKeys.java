/*
 * Each constant carries the preference key string returned by getValue; USER_ID maps to user_id,
 * but ACCESS_TOKEN maps to account_access_token, so a key is not always the constant name in
 * lowercase.
 */
package com.quanoria.android.barometer.legacypreferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.a_2;

public enum PrefsKeys {
    USER_ID("user_id"),
    ACCESS_TOKEN("account_access_token");

    private static final EnumEntries entries = a_2.a(values());
    private final String value;

    public static EnumEntries getEntries() {
        return entries;
    }

    PrefsKeys(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
