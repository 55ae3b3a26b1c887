/*
 * Keeps one Google Mobile Ads banner in a container layout and drives it from the host activity's
 * lifecycle. Each onStart runs setupBanner, which does one of three things: it removes the banner
 * when ads are disabled, retries a failed load, or builds, sizes, attaches and loads a new ad
 * view. Load progress is not kept in a field. It lives in the ad view's tag: onAdLoadResult writes
 * it and resolveState reads it back. Pause, resume and destroy are passed to the current view, and
 * onDestroy unregisters the holder and reports it through destroyCallback.
 */
package com.quanoria.android.apps.ads.lib.android.banner

import adbanner.BannerAdListener
import adbanner.BannerHolder
import adbanner.BannerState
import adbanner.ErrorState
import adbanner.IdleState
import adbanner.LoadedState
import adbanner.LoadingState
import adlogging.AdErrorLogger
import adrequest.AdManagerResult
import adrequest.AdViewResult
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdHelper
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import lb.k_2

internal class BannerHolderImpl(
    private val activity: FragmentActivity,
    private val bannerMode: BannerMode,
    private val container: RelativeLayout,
    private val destroyCallback: (BannerHolderImpl) -> Unit
) : BannerHolder, DefaultLifecycleObserver {

    /**
     * Always true, so the container gets the computed ad height in pixels rather than
     * WRAP_CONTENT.
     */
    private val useAdaptiveHeight: Boolean = true

    private val adListener: BannerAdListener = BannerAdListener(this)

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun resolveState(): BannerState {
        // singleOrNull gives null for an empty container or one with several children, and the
        // cast gives null for a non-ad child; each of these reads as IdleState.
        val adView = container.children.singleOrNull() as? BaseAdView
        // The view tag holds the load result: true = loaded, false = failed, none = still loading
        val loaded = adView?.tag as? Boolean

        return when {
            adView == null -> IdleState
            loaded == true -> LoadedState(adView)
            loaded == false -> ErrorState(adView)
            else -> LoadingState(adView)
        }
    }

    /**
     * The view is cast to match the request type AdHelper returns, so the viewer type chosen in
     * setupBanner must agree with it. Any other result is reported as a failed load, which marks
     * the view as errored.
     */
    private fun loadAd(adView: BaseAdView) {
        when (val adRequest = AdHelper.getAdRequest {
            if (bannerMode == BannerMode.Collapsible) {
                // Collapsible banner placement extra
                a(bundleOf("collapsible" to "top"))
            }
        }) {
            is AdManagerResult -> (adView as AdManagerAdView).loadAd(adRequest.request)

            is AdViewResult -> (adView as AdView).loadAd(adRequest.request)

            else -> onAdLoadResult(AdHelper.createError("adRequest is NULL"))
        }
    }

    /**
     * Stores the outcome as AdHelper's last banner error and logs failures. It then writes success
     * into the view tag: a null error writes true, giving LoadedState, while an error writes
     * false, so the next onStart retries.
     */
    fun onAdLoadResult(error: k_2?) {
        AdHelper.setLastError(AdFormat.BannerAd, error)
        error?.let {
            AdErrorLogger.logError(AdFormat.BannerAd.name, true, it, null)
        }

        resolveState().view?.tag = error == null
    }

    private fun setupBanner() {
        val state = resolveState()

        when {
            // The view is destroyed before removal, and the container goes from its fixed ad
            // height back to wrap content.
            !AdHelper.config().enabled -> {
                resolveState().view?.destroy()

                container.apply {
                    removeAllViews()
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }

            state is ErrorState -> {
                // Clearing the tag moves the view to LoadingState, so another onStart before a
                // result arrives starts no second load.
                state.view.tag = null
                loadAd(state.view)
            }

            state == IdleState -> {
                container.gravity = Gravity.CENTER
                val size = when (bannerMode) {
                    BannerMode.Bottom,
                    BannerMode.Collapsible -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity,
                        AdSize.FULL_WIDTH
                    )

                    BannerMode.Inline -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        activity,
                        AdSize.FULL_WIDTH
                    )
                }

                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = when {
                        useAdaptiveHeight -> size.getHeightInPixels(activity)
                        else -> ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                val adView = when (AdHelper.config().settings.viewerType) {
                    AdvertViewer.Type.AdManager -> AdManagerAdView(activity)
                    AdvertViewer.Type.Admob -> AdView(activity)
                }

                adView.setAdSize(size)
                val config = AdHelper.config()
                adView.setAdUnitId(
                    when {
                        config.useTestAds -> {
                            // Test banner ad unit ID
                            "ca-app-pub-3940256099942544/6300978111"
                        }

                        else -> requireNotNull(config.settings.bannerId)
                    }
                )
                adView.setAdListener(adListener)

                container.addView(adView)

                loadAd(adView)
            }
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        resolveState().view?.destroy()

        activity.lifecycle.removeObserver(this)
        destroyCallback(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        resolveState().view?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        resolveState().view?.resume()
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        setupBanner()
    }
}
