/*
 * Keeps a list of recommended apps in memory and in a named key-value store, and refreshes it from
 * a remote JSON endpoint. On construction the list is rebuilt from the cached JSON.
 * loadRecommendations then either keeps a cache younger than seven days or fetches, maps and
 * stores a new list together with its load time. Failures and fresh loads are wrapped in a Result
 * and logged; keeping the cache returns false without logging.
 */
package app.recommendation

import app.datastore.DataStoreRegistry
import app.datastore.internal.PrefKey
import app.lifecycle.LifecycleManager
import app.log.AppLogger
import app.mapping.AppInfoMapper
import app.ads.internal.longPrefKey
import app.recommendation.ApiAppInfo as AppInfoDto
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RecommendationRepository {
    private val storage = DataStoreRegistry.getOrCreateStore(
        context = requireNotNull(LifecycleManager.instance).getLocalizedContext(),
        name = "recommendation-lib-android"
    )

    /**
     * Unknown fields in the response or the cache are ignored, so extra server fields don't make
     * decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val appId = requireNotNull(LifecycleManager.instance).getAppId()

    var apps: ArrayList<AppInfo>?

    init {
        // This must stay below storage and json, because property initializers and init blocks run
        // in declaration order.
        apps = loadFromCache()
    }

    suspend fun fetchApps(): Result<List<AppInfoDto>> = runCatching {
        // The default locale's language code, such as "en", selects the language of the returned
        // list.
        val lang = Locale.getDefault().language
        val urlLink = "https://apps.example/api/recommend/android/$appId?language=$lang&format=json"

        val response = withContext(Dispatchers.IO) { FetchUrlTextCoroutine(urlLink)() }
        json.decodeFromString<List<AppInfoDto>>(response)
    }

    suspend fun loadRecommendations(): Result<Boolean> {
        val startTime = Clock.System.now()
        return runCatching {
            val hasCache = apps != null
            if (hasCache) {
                // A cached list younger than cacheDuration is kept without a new request
                val lastUpdateTime = Clock.System.now()
                // With no stored date the age is measured from the epoch, so the cache is always
                // stale and a fetch happens. For example, a list loaded three days ago gives an
                // age of 3 days, which is under 7, so false is returned.
                val loadDateMillis = storage.snapshot()[loadDateKey] ?: 0L
                val cacheAge = lastUpdateTime - Instant.fromEpochMilliseconds(loadDateMillis)
                val cacheDuration = cacheDuration
                if (cacheAge < cacheDuration) return@runCatching false
            }

            val newApps = fetchApps().getOrThrow()

            // Entries the mapper rejects are dropped, and the load fails only when every entry is
            // rejected.
            val loadedApps = newApps.mapNotNull { AppInfoMapper(it).getOrNull() }
            if (loadedApps.isEmpty()) throw IllegalArgumentException("Apps info is empty")
            apps = ArrayList(loadedApps)

            // The raw response list is cached rather than the mapped one, so loadFromCache applies
            // the mapper again at each construction.
            storage.edit { put(cacheKey, json.encodeToString(newApps)) }

            val loadDate = Clock.System.now()
            storage.edit {
                put(loadDateKey, loadDate.toEpochMilliseconds())
            }
            true
        }.onSuccess { updated ->
            if (updated) {
                AppLogger.instance.logInfo(
                    "halo_recommendation",
                    "Loaded new recommendation ${Clock.System.now() - startTime}"
                )
            }
        }.onFailure {
            AppLogger.instance.logError(
                "halo_recommendation",
                "Failed to load recommendation $it in ${Clock.System.now() - startTime}"
            )
        }
    }

    private fun loadFromCache(): ArrayList<AppInfo>? {
        val cachedJson = storage.snapshot()[cacheKey] ?: return null
        // A missing or undecodable cache yields null, which forces a fetch. A list whose entries
        // all fail mapping becomes an empty list that still counts as a cache.
        return runCatching { json.decodeFromString<List<AppInfoDto>>(cachedJson) }
            .getOrNull()
            ?.mapNotNull { AppInfoMapper(it).getOrNull() }
            ?.let { ArrayList(it) }
    }

    companion object {
        private val cacheKey = PrefKey<String>("cachedAppsInfoV3")

        /**
         * Holds the time of the last successful load in epoch milliseconds.
         */
        private val loadDateKey = longPrefKey("loadDate")

        private val cacheDuration = 7.days
    }
}
