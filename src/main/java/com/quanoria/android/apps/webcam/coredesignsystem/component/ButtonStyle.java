package com.quanoria.android.apps.webcam.coredesignsystem.component;

import enumlist.EnumEntryList;

/**
 * The entries list follows declaration order, so add new styles at the end.
 */
public enum ButtonStyle {
    NORMAL,
    DESTRUCTIVE,
    WHITE;

    private static final EnumEntryList entries = kotlin.enums.a_2.a(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
