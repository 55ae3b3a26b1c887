// Stand-in for AdMob's com.google.android.gms.ads.AdSize: an anchored banner's width and height in dp.
package com.google.android.gms.ads

import android.content.Context
import android.content.res.Configuration

data class AdSize(val width: Int, val height: Int) {
    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        const val FULL_WIDTH = -1

        /** A full-width banner: 50 dp high in portrait, 32 dp in landscape. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 32 else 50)
    }
}
