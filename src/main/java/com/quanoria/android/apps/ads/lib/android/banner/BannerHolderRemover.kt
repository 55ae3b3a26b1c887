/*
 * Invoked with a banner holder, removes it from the owning controller's banners collection.
 */
package com.quanoria.android.apps.ads.lib.android.banner

import banners.BannerHolder

internal class BannerHolderRemover(private val owner: BannerControllerImpl) :
        (BannerHolder) -> Unit {

    override fun invoke(banner: BannerHolder) {
        owner.banners.remove(banner)
    }
}
