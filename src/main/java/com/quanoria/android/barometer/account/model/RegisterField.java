/*
 * Names the three registration form inputs, including password confirmation, with an entries list
 * built once from values().
 */
package com.quanoria.android.barometer.account.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.a_2;

public enum RegisterField {
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD;

    private static final EnumEntries entries = a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
