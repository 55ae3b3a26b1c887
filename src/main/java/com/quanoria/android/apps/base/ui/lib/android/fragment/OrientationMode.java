/*
 * Enumerates five orientation modes, including Unlocked, that pages apply through their PageData.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

public enum OrientationMode {
    Unlocked,
    Portrait,
    Landscape,
    SmallScreenPortrait,
    SmallScreenLandscape,
}
