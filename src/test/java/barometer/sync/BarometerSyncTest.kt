/*
 * Runs a log-in and sync through AccountWiring against the local account server. The server is
 * first seeded with one reading from elsewhere, and the log-in flow must bring it into local
 * storage. A reading saved while the shadowed network is offline stays local. A normal synchronize
 * right afterwards uploads nothing, and only a forced one sends it. Counts are in server items,
 * nine per reading.
 */
package barometer.sync

import account.AccountWiring
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.auth.login.AccountRepository
import app.auth.login.LoginFlowCollector
import app.auth.login.SafeLoginRequest
import app.di.ComponentApp
import app.model.BarometricData
import app.util.AppUtils
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AccountServer
import server.LocalServer

/** Sync (job 6): after a log-in the server's readings come down and unsynced ones go up, at most hourly unless forced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class BarometerSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val wiring = AccountWiring(context)
    private val barometer = wiring.barometer
    /**
     * A getter, so it reads the system service each time it is used.
     */
    private val connectivity get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun reading(time: Long, hPa: Float) =
        BarometricData(0L, Date(time), hPa, "Oslo", 59.9, 10.7, 20f, 15f, null, false, null, null, null, null)

    @After
    fun tearDown() = wiring.close()

    @Test
    fun logInFetchesTheServersReadingsAndAForcedSyncUploadsTheUnsyncedOnes() = runBlocking {
        // Another device of ann's stored one reading.
        val stored = AppUtils.toStorageItemApis(AppUtils.toStorageItems(reading(1_700_000_000_000L, 1001f), null))
        // parseJson returns untyped data; the cast assumes a list of maps, as the Gson output of a
        // list of items gives.
        @Suppress("UNCHECKED_CAST")
        AccountServer.addItems("ann@example.com", LocalServer.parseJson(Gson().toJson(stored)) as List<Map<String, Any?>>)

        val account = wiring.account
        // Runs the log-in request as a flow and hands each result to the collector, which stores
        // the session.
        AccountRepository.flowOf { SafeLoginRequest(account, "ann@example.com", "secret")() }.collect { LoginFlowCollector(account).collect(it) }
        // Polls every 50 ms, for up to 10 seconds, until the server's reading has been stored
        // locally.
        withTimeout(10_000) { while (barometer.getItemsInRange(Date(0), Date()).isEmpty()) delay(50) }
        assertEquals(listOf(1001f), barometer.getItemsInRange(Date(0), Date()).map { it.value })

        // Saved while offline, the reading stays local and unsynced.
        val network = connectivity.activeNetworkInfo
        // With no active network, the save cannot upload.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        barometer.saveItem(reading(1_700_000_600_000L, 1002f))
        // Restores the saved network so the sync calls below can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The server still holds only the nine items of the seeded reading.
        assertEquals(9, AccountServer.itemsOf("ann@example.com").size)

        // An unforced sync so soon after the log-in sends nothing.
        barometer.synchronize(false)
        assertEquals(9, AccountServer.itemsOf("ann@example.com").size)

        barometer.synchronize(true)
        val server = AccountServer.itemsOf("ann@example.com")
        // 18 items: nine for each of the two readings.
        assertEquals(18, server.size)
        assertEquals(setOf("1001.0", "1002.0"), server.filter { it["key2"] == "pressure" }.map { it["value"] }.toSet())
        val local = barometer.getItemsInRange(Date(0), Date())
        assertEquals(listOf(1001f, 1002f), local.map { it.value }.sorted())
        // After the forced sync, both local readings are marked synced.
        assertTrue(local.all { it.isSynced })
    }
}
