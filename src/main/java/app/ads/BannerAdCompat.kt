/*
 * Wraps one AdView that starts loading as soon as the object is built, and tracks when it was
 * requested, when it loaded and the last load error. BannerAdListener forwards the load callbacks
 * into onLoadResult, which logs the outcome and reports it to AdsManager. The state property
 * derives attached or detached from the view's parent. A detached banner counts as expired once an
 * hour has passed since its last successful load. destroy releases the view and logs a summary.
 */
package app.ads

import app.ads.result.AdFormat
import R4.AdLoadError
import R4.AdRequestWrapper
import R4.BannerPosition
import app.ads.init.getLoadedAdapterName
import app.log.AppLogger
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ads2.AdsManager
import ads.controller.AdvertViewerConfigImpl
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.UUID
import kotlin.time.Duration.Companion.hours

class BannerAdCompat(activity: FragmentActivity, val adSize: AdSize, request: AdRequestWrapper) {
    /**
     * The random UUID suffix keeps ids distinct even for banners of the same size; BannerAdManager
     * matches destroyed banners by this id.
     */
    val id = "${BannerPosition.Bottom}_${adSize}_${UUID.randomUUID()}"
    /**
     * Set at construction and cleared by the first load result, so a null value means later
     * results are refreshes.
     */
    var requestedAt: Instant? = Clock.System.now()
    private var loadedAt: Instant? = null
    private var lastError: AdLoadError? = null
    private val maxAge = 1.hours

    private val listener = BannerAdListener(this)

    val state: ContainerState
        get() {
            val container = adView.parent
            if (container != null) {
                return AttachedState(container as? ViewGroup
                    ?: throw IllegalArgumentException("Parent of adView is not ViewGroup"))
            }
            // With no successful load yet, now is used, so the age is zero and the banner is not
            // expired; a banner loaded 61 minutes ago is expired.
            val loadedAt = loadedAt ?: Clock.System.now()
            return DetachedState(Clock.System.now() - loadedAt > maxAge)
        }

    val adView = AdView(activity).apply {
        setAdSize(adSize)
        setAdUnitId(with(AdsManager.getSdkConfig()) {
            // In test mode a fixed unit id is used. Otherwise config must be an
            // AdvertViewerConfigImpl with a non-null bannerId, or this throws.
            if (isTestMode()) "ca-app-pub-3940256099942544/6300978111"
            else requireNotNull((config as AdvertViewerConfigImpl).bannerId)
        })
        adListener = listener
        loadAd(request.request)
    }

    fun onLoadResult(error: AdLoadError?) {
        if (error == null) {
            loadedAt = Clock.System.now()
        }
        // Reading and clearing requestedAt first means only the first callback logs as a load and
        // every later one as a refresh.
        val requestedAt = requestedAt
        this.requestedAt = null
        val responseInfo = adView.responseInfo
        val id = id
        if (requestedAt != null) {
            if (error != null) {
                AppLogger.instance.logError("halo_ads_lib", "Failed to load ad ${AdFormat.BannerAd} $id ${error.describe()} in ${Clock.System.now() - requestedAt}")
            } else {
                AppLogger.instance.logDebug("halo_ads_lib", "Successfully loaded ad ${AdFormat.BannerAd} (${responseInfo?.getLoadedAdapterName()}) $id in ${Clock.System.now() - requestedAt}")
            }
        } else {
            if (error != null) {
                AppLogger.instance.logError("halo_ads_lib", "Failed to refresh ad ${AdFormat.BannerAd} $id $error.for")
            } else {
                AppLogger.instance.logDebug("halo_ads_lib", "Successfully refreshed ad ${AdFormat.BannerAd} (${responseInfo?.getLoadedAdapterName()}) $id")
            }
        }
        AdsManager.recordLoadResult(AdFormat.BannerAd, error)
        lastError = error
    }

    fun destroy() {
        adView.destroy()
        AppLogger.instance.logInfo("halo_ads_lib", buildString {
            append("(")
            append("Id=$id, ")
            append("IsAttached=${adView.isAttachedToWindow}, ")
            append("LoadState=")
            // Load state is picked in order: a recorded error wins, then a response, then a
            // pending request, else unknown.
            append(if (lastError != null) "Failed ($lastError)"
            else if (adView.responseInfo != null) "Success (${
                adView.responseInfo!!.getLoadedAdapterName()
            })"
            else if (requestedAt != null) "Loading (${Clock.System.now() - requestedAt!!})"
            else "Unknown state")
            append(", ")
            append("State=$state")
            append(")")
        }.let {
            "Destroyed BannerAd $id, $it"
        })
    }
}
