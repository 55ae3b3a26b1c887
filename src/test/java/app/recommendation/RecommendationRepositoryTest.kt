/*
 * Checks RecommendationRepository against LocalServer. RecommendationLib starts a load when
 * constructed. The repository keeps the list with a loadDate in the datastore named
 * recommendation-lib-android and fetches again only when that date is over seven days old. Cached
 * stores are cleared and the LifecycleManager singleton is installed before each test, and the
 * server and singleton are reset after.
 */
package app.recommendation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.longPrefKey
import app.datastore.DataStoreRegistry
import app.datastore.internal.PrefsStore
import app.lifecycle.LifecycleManager
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import libs.RecommendationLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendationRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Clears stores a previous test left, so no cached list or loadDate carries over.
        PrefsStore.stores.clear()
        LifecycleManager.instance = LifecycleManager(app)
        LocalServer.start()
    }

    @After
    fun tearDown() {
        LocalServer.stop()
        LifecycleManager.instance = null
    }

    /** The library App creates at start loads the list from the server for this app id and language. */
    @Test
    fun loadedAtStartFromTheServer() {
        val lib = RecommendationLib { }
        val deadline = System.currentTimeMillis() + 10_000
        // The load finishes asynchronously, so the main looper is idled in steps for up to ten
        // seconds; if it never arrives, requireNotNull fails.
        while (lib.repository.apps == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val apps = requireNotNull(lib.repository.apps)
        assertEquals(3, apps.size)
        assertEquals("com.quanoria.android.barometer.app1", apps[0].domain)
        assertEquals("App 1 [en]", apps[0].name)
    }

    /** A list younger than 7 days is kept (also across restarts, and offline); an older one is fetched again. */
    @Test
    fun cachedForSevenDays() = runBlocking {
        // true means a fetch from the server took place.
        assertEquals(true, RecommendationRepository().loadRecommendations().getOrThrow())
        LocalServer.stop()
        // With the server stopped, a new instance still has the three cached apps, and false means
        // no fetch was needed.
        val restarted = RecommendationRepository()
        assertEquals(3, restarted.apps?.size)
        assertEquals(false, restarted.loadRecommendations().getOrThrow())

        val store = DataStoreRegistry.getOrCreateStore(app, "recommendation-lib-android")
        // Backdates loadDate by eight days, past the seven-day window, so the next load must
        // fetch.
        store.edit { put(longPrefKey("loadDate"), (Clock.System.now() - 8.days).toEpochMilliseconds()) }
        // Offline with a stale list: the load fails and the old list stays.
        assertTrue(restarted.loadRecommendations().isFailure)
        assertEquals(3, restarted.apps?.size)
        LocalServer.start()
        // With the server back, the stale list is fetched again.
        assertEquals(true, restarted.loadRecommendations().getOrThrow())
    }
}
