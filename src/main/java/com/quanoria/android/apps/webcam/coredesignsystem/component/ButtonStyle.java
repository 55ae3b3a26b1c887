/*
 * Three visual variants for a button, NORMAL, DESTRUCTIVE and WHITE, with an entries list computed
 * once from values().
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import kotlin.enums.EnumEntries;

public enum ButtonStyle {
    NORMAL,
    DESTRUCTIVE,
    WHITE;

    private static final EnumEntries entries = kotlin.enums.a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
