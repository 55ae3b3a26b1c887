package features

import app.ads.internal.longPrefKey
import app.ads2.AdsManager
import kotlinx.datetime.Clock
import kotlin.time.Duration

/**
 * A feature of the ads library that a rewarded ad turns on for a while (ads reduced, ads free,
 * a feature unlocked). The end of the window is kept in the ads preferences, one per id, so it
 * outlives the process.
 */
class FeatureKey(val name: String) {
    private fun key(id: String?) = longPrefKey("FeatureUntil_${name}_${id ?: ""}")

    /** True while the window started by [unlock] for [id] has not ended. */
    fun isUnlocked(id: String? = null): Boolean =
        (AdsManager.getPreferences().snapshot()[key(id)] ?: 0L) > Clock.System.now().toEpochMilliseconds()

    fun unlock(duration: Duration, id: String? = null) {
        AdsManager.getPreferences().edit {
            put(key(id), (Clock.System.now() + duration).toEpochMilliseconds())
        }
    }
}
