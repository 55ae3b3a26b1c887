/*
 * Checks the map's daily lookup counter for a user with no purchased product. The counter is
 * stored in default shared preferences as a date and a count joined by an underscore. A date other
 * than today restarts it, and a run of points shows at which count the selected address is
 * withheld and loading turns on. MapViewModel is built directly from Sources and the
 * HistoryProgram's settings, with Main replaced so the model's coroutines finish inside each call.
 */
package app.map

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.booleanPrefKey
import app.altimeter.ui.Alerter
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.deleterange.HistoryProgram
import app.di.ComponentApp
import app.lifecycle.LifecycleManager
import app.sources.Sources
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map's daily counter for an unpaid user: a new day starts at zero, the eleventh point shows the premium dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class MapDailyLimitTest {
    /**
     * Supplies both the context whose default preferences hold the counter and the settings handed
     * to the model; it is closed after the test.
     */
    private val program = HistoryProgram()

    @After
    fun close() {
        // Main and the LifecycleManager singleton are set inside the test, so they are put back
        // here for whatever test runs next in this runner.
        program.close()
        Dispatchers.resetMain()
        LifecycleManager.instance = null
    }

    @Test
    fun tenPointsADayThenThePremiumDialog() = runBlocking {
        // The unconfined dispatcher runs Main launches eagerly, so each logMapDataCounter call has
        // updated the preference and the flows before the assertions read them.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        LifecycleManager.instance = LifecycleManager(ApplicationProvider.getApplicationContext())
        // Writes null for every product id's boolean key in the billing store, so no product
        // counts as bought and the daily counter applies.
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
        val sources = Sources(ApplicationProvider.getApplicationContext())
        val model = MapViewModel(sources.addresses, sources.locations, program.settings, object : Alerter {})
        val stored = PreferenceManager.getDefaultSharedPreferences(program.context)
        // Today's date in the same form as the counter's prefix; the assertions build the expected
        // values from it.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val point = LatLng(48.2, 16.4)

        // commit writes synchronously, so the model reads the stale value on the next call.
        stored.edit().putString("map_data_counter", "2000-01-01_15").commit()
        model.logMapDataCounter(point)
        // The date differs from today, so the count restarts: 2000-01-01_15 becomes today_0 and
        // the point still goes through.
        assertEquals(today + "_0", stored.getString("map_data_counter", null))
        assertEquals(point, model.address.value)
        assertEquals(false, model.loading.value)

        stored.edit().putString("map_data_counter", today + "_8").commit()
        model.onDismiss()
        // Starting from 8, this point raises the count to 9 and still sets the address.
        model.logMapDataCounter(point)
        assertEquals(point, model.address.value)
        model.onDismiss()
        // From 9 the count reaches 10, and this time the address stays null while loading turns
        // true.
        model.logMapDataCounter(point)
        assertEquals(today + "_10", stored.getString("map_data_counter", null))
        assertEquals(null, model.address.value)
        assertEquals(true, model.loading.value)
    }
}
