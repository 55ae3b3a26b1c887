package com.quanoria.android.apps.uiads

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads2.AdsManager

/**
 * Each call builds a new layout.
 */
internal object AdsBannerLayoutFactory : (Context) -> RelativeLayout {

    /**
     * Throws IllegalArgumentException when AdsManager.adsConfig is null, so the controller
     * must be set first.
     */
    override fun invoke(context: Context) =
        RelativeLayout(context)
            .apply {

                //  0 - black background behind the banner
                setBackgroundColor(Color.BLACK)

                //  0 - full width, height wraps the banner
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                //  0 - attach the banner to this layout
                requireNotNull(AdsManager.adsConfig).adEventStatus.registerContainer(this)

            }

}
