/*
 * Eight drawer menu entries; getEntries returns a list that is built once from values() when the
 * class initializes.
 */
package com.quanoria.android.barometer.altimeter.ui;

import kotlin.enums.EnumEntries;

public enum DrawerItemType {
    SETTINGS,
    PREMIUM,
    ACCOUNT,
    INTRO,
    CONTACT_US,
    MORE_APPLICATIONS,
    RATE_US,
    SHARE_WITH_FRIENDS;

    private static final EnumEntries entries = kotlin.enums.a_2.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
