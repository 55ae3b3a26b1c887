/*
 * Forwards a load result (null or an error) to the owning loader's completion handler.
 */
package com.quanoria.android.apps.ads.lib.android.base

import com.google.android.gms.ads.LoadAdError

internal class AdCompatCallback(private val owner: AdLoaderImpl) : (LoadAdError?) -> Unit {

    override fun invoke(error: LoadAdError?) = owner.onAdLoadComplete(error)
}
