/*
 * Function object that, when invoked, hands its fixed y_2 to the viewer's appOpenListener.showAd.
 */
package com.quanoria.android.apps.recommendation.lib.android

import k4.y_2

internal class OnAppStartAction(
    private val viewer: RecommendationViewerImpl,
    private val appOpenAd: y_2,
) : () -> Unit {
    override fun invoke() {
        viewer.appOpenListener.showAd(appOpenAd)
    }
}
