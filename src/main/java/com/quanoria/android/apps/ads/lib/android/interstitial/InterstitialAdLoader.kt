/*
 * Loads an ad of type l_2.a through the shared CompletionHolder instance, returning null when no
 * instance is set.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import com.quanoria.android.apps.ads.lib.android.helpers.CompletionHolder
import y7.l_2

internal object InterstitialAdLoader : () -> Any? {
    override fun invoke(): Any? {
        return CompletionHolder.instance?.loadAd(l_2.a)
    }
}
