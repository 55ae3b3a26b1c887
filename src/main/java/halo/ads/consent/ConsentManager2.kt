package halo.ads.consent

import ads.consent.util.ConsentUtils
import ads.controller.AdFlowController
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import collections.AppFragments as SetFactory
import app.datastore.DataStoreRegistry
import app.datastore.internal.PrefKey
import app.keys.PurposeKeys
import app.lifecycle.ActivityCreatedListener
import app.lifecycle.AppStartResult
import app.lifecycle.AppStartListener
import app.lifecycle.DisplayingDataWithPendingResult
import app.lifecycle.NoResult
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.lifecycle.LifecycleManager
import app.log.AppLogger
import app.tracking.tracker
import com.facebook.appevents.j_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class ConsentManager2 : AppStartListener, ActivityCreatedListener {
    // Holder for the current consent information update coroutine.
    // A new update waits for the previous job before starting.
    private var consentJob: Job? = null
    // Objects notified when consent changes
    val listeners: MutableSet<AdFlowController> = SetFactory.newSet()

    private val purposeConsentsKey = PrefKey<String>("IABTCF_PurposeConsents")
    private val consentStore = DataStoreRegistry.getOrCreateStore(requireNotNull(LifecycleManager.instance).context, null)

    override fun onActivityCreated(activity: FragmentActivity) {
        if (canRequestAds()) return

        activity.lifecycleScope.launch {
            showConsentFormIfNeeded(activity)
        }
    }

    // Runs the consent info update, then returns either a completed start
    // or a deferred step that requests SDK consent and tracks the outcome.
    override suspend fun onAppStart(activity: FragmentActivity): AppStartResult {
        showConsentFormIfNeeded(activity)
        savePurposeConsents()

        if (canRequestAds()) return NoResult

        return DisplayingDataWithPendingResult {
            ConsentUtils.awaitInitialization(activity)

            // Captured before the SDK request, so the tracking events fire only when ads were not
            // already allowed beforehand.
            val showAdsTracking = !canRequestAds()
            val googleResult = ConsentUtils.requestSdkConsent(activity)

            if (googleResult.isSuccess && showAdsTracking)
                j_2.y(tracker, "ShowAdsTracking")
            if (googleResult.exceptionOrNull() != null && showAdsTracking) {
                j_2.y(tracker, "FailedShowAdsTracking")
            }

            // Listeners are only notified if the request actually made ads allowed.
            if (canRequestAds()) {
                notifyConsentChanged()
            }
        }
    }

    // Returns true if ads can be requested, based on the consent information.
    fun canRequestAds(): Boolean {
        return getConsentInformation2().canRequestAds()
    }

    // Each character of the stored purpose-consent string is one purpose; '1' means granted.
    private fun readPurposeConsents(): List<Boolean> {
        val binaryString = consentStore.snapshot()[purposeConsentsKey] ?: ""
        val length = binaryString.length
        val purposes = mutableListOf<Boolean>()
        // Index 0 is the first character, for example "101" gives [true, false, true]. A missing
        // value gives an empty list.
        for (i in 0..< length) {
            purposes.add(binaryString[i] == '1')
        }
        return purposes
    }

    fun savePurposeConsents() {
        val info = getConsentInformation2()
        // UNKNOWN (0) until the consent information was updated.
        val consentStatus = info.getConsentStatus()
        tracker.setConsentStatus(consentStatus)
        tracker.setConsentInfo(getConsentInformation2().canRequestAds())

        readPurposeConsents().forEachIndexed { index, consented ->
            tracker.setValue(PurposeKeys.key(index, "IABTCF"), consented)
        }
    }

    fun notifyConsentChanged() {
        // Purpose values are saved before listeners restart their flow, so they see the current
        // values.
        savePurposeConsents()
        listeners.forEach { it.startAppStartFlow() }
    }

    // Updates the consent information and loads the consent form if the
    // update did not succeed, then notifies the listeners.
    suspend fun showConsentFormAndTrack(activity: FragmentActivity): Result<Unit> = runCatching {
        ConsentUtils.awaitInitialization(activity).getOrThrow()

        // The form is loaded only when the update fails. A load failure is rethrown and returned
        // as a failed Result by runCatching.
        if (!ConsentUtils.ensureConsentInfoUpdated(activity).isSuccess)
            ConsentUtils.loadConsentForm(activity).exceptionOrNull()?.let {
                throw it
            }

        notifyConsentChanged()
    }

    // Requests a new consent form
    suspend fun loadConsentForm(activity: FragmentActivity) = ConsentUtils.loadConsentForm(activity)

    private suspend fun showConsentFormIfNeeded(activity: FragmentActivity) {
        // Waiting for the previous job keeps two updates from running at once. The check after it
        // sees that job's result.
        consentJob?.join()
        if (canRequestAds()) return

        consentJob = activity.lifecycleScope.launch {
            val start = Clock.System.now()
            ConsentUtils.awaitInitialization(activity)
            AppLogger.instance.logDebug("halo_ads_lib", "Finished consent info update in ${Clock.System.now() - start}")

            if (canRequestAds()) {
                notifyConsentChanged()
            }
        }

        // Cleared only after this job finishes, so a later caller joins a null job and skips
        // waiting.
        consentJob?.join()
        consentJob = null
    }

    companion object {
        val instance by lazy { ConsentManager2() }

        fun getConsentInformation2(): ConsentInformation {
            val context = requireNotNull(LifecycleManager.instance).context
            return UserMessagingPlatform.getConsentInformation(context)
        }
    }
}
