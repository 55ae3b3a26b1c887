/*
 * Enumerates two choices of ad type: Admob and AdManager.
 */
package com.quanoria.android.apps.ads.lib.android.main;

public enum AdvertViewer$Type {
    Admob,
    AdManager,
}
