/*
 * The app-open format follows the pattern of the other formats: invoke suspends until the SDK's
 * load callback resumes it, and runCatching turns any thrown error into a failed Result.
 */
package app.ads5

import R4.AdLoadError
import R4.AdRequestWrapper
import androidx.fragment.app.FragmentActivity
import app.ads.loader.ShowAdCallback
import app.ads.request.ApiRequest
import app.ads.result.AdFormat
import app.ads2.AdsManager
import app.ads3.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads the app-open ad shown at app start. */
class AdOpenUseCase : ApiRequest() {
    override fun getAdType() = AdFormat.OpenAd

    override suspend fun invoke(d: AdRequestWrapper): Result<LoadedAd> = runCatching {
        // Config is read inside the block, so a missing openId outside test mode throws from
        // requireNotNull and ends as a failed Result.
        suspendCancellableCoroutine { cont ->
            val config = AdsManager.getSdkConfig()
            // In test mode the test ad unit is used.
            val adUnitId = if (!config.isTestMode()) requireNotNull(config.admobConfig.openId) else "ca-app-pub-3940256099942544/9257395921"
            // Loading needs only the application context; the activity is needed later, when the
            // ad is shown.
            AppOpenAd.load(AdsManager.getAppContext(), adUnitId, d.request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) = cont.resume(OpenAdWrapper(ad))
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = cont.resumeWithException(AdLoadError(loadAdError))
            })
        }
    }
}

class OpenAdWrapper(val ad: AppOpenAd) : LoadedAd() {
    override suspend fun show(activity: FragmentActivity): Result<Boolean> = runCatching {
        suspendCancellableCoroutine<Unit> { cont ->
            ad.fullScreenContentCallback = ShowAdCallback(cont)
            ad.show(activity)
        }
        // An app-open ad has no reward, so once its content closes it always counts as shown.
        true
    }
}
