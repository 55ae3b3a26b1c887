/*
 * Enumerates three banner modes: Bottom, Inline and Collapsible.
 */
package com.quanoria.android.apps.ads.lib.android.banner;

public enum BannerMode {
    Bottom,
    Inline,
    Collapsible,
}
