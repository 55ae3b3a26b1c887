/*
 * Enumerates three modes: Release, Debug and NoAds.
 */
package com.quanoria.android.apps.ads.lib.android.main;

public enum AdvertViewer$Mode {
    Release,
    Debug,
    NoAds,
}
