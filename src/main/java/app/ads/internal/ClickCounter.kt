package app.ads.internal

import app.ads2.AdsManager
import app.datastore.internal.PrefKey
import app.datastore.internal.PrefsStore

/**
 * Counts, per place in the app, in the ads preferences; a null place has its own count.
 */
class ClickCounter(val name: String) {
    val storage: PrefsStore
        get() = AdsManager.getPreferences()

    fun keyFor(arg: String?) = PrefKey<Int>("${name}_${arg ?: ""}")

    fun count(arg: String?): Int = storage.snapshot()[keyFor(arg)] ?: 0

    /** Adds one to the count and gives the new count. */
    fun increment(arg: String?): Int = (count(arg) + 1).also { n -> storage.edit { put(keyFor(arg), n) } }

    fun reset(arg: String?) = storage.edit { put(keyFor(arg), 0) }
}

/** The loader and counters the interstitial flow of AdFlowController works with. */
class AdUnitKeys(
    val preloadGate: app.ads4.AdPreloadGate,
    val adLoader: app.ads.loader.AdLoader,
    val interstitialCounter: ClickCounter,
    val rewardedInterstitialCounter: ClickCounter,
)
