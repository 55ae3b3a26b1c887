/*
 * Places widgets on the Robolectric host and reads their texts after current data is saved through
 * the app's component. save() sets hPa after the first-start settings migration and stores a
 * reading with a two-point forecast, waiting until that coroutine completes. buy() adds a purchase
 * of the first product id. The tests cover the unpaid upsell and its tap, the redraw after buying,
 * what narrower receivers leave out, and the redraw after an update broadcast. reset() clears the
 * billing state and stored flags, then resets the app.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.internal.booleanPrefKey
import app.barometer.flow.SettingsRepository
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.di.ApplicationComponent
import app.forecast.ForecastPoint
import app.model.CurrentBarometricData
import app.preferences.BarometerRepository
import app.units.PressureUnit
import com.android.billingclient.api.BillingClient
import com.quanoria.android.barometer.altimeter.App
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.MainActivity
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What a placed widget shows: its receiver and Glance's own update path draw it from the saved current data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
class WidgetContentTest {
    /**
     * save() takes the repositories it uses from this component.
     */
    private val app = Host.context as App
    private val component = app.generatedComponent() as ApplicationComponent
    /**
     * Joined with a receiver class name for placeWidget.
     */
    private val receivers = "com.quanoria.android.barometer.widget."

    @After
    fun reset() {
        BillingClient.reset()
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
        Host.resetApp()
    }

    /** Saves the current data as the program does after a reading, shown in hPa. */
    private fun save(seaLevel: Float, ground: Float) {
        val forecast = listOf(ForecastPoint(1_800_000_000_000L, 1012f, 990f), ForecastPoint(1_800_003_600_000L, 1014f, 992f))
        // Launched on IO, not run blocking, so Host.idleUntil can keep the main looper turning
        // while the save waits on it.
        val saved = CoroutineScope(Dispatchers.IO).launch {
            val settings = component.preferencesDataSource.get() as SettingsRepository
            // after the first start's migration, which sets the locale's units
            settings.settingsFlow.first { it.wasFirstTimeSettings }
            // Set only after the migration, which sets the locale's units.
            settings.setPressureUnit(PressureUnit.HPA)
            (component.sessionManager.get() as BarometerRepository)
                .saveWidgetData(CurrentBarometricData(Date(1_799_999_900_000L), seaLevel, ground, "Oslo", 59.9, 10.7, 200f, 15f, 67.8f, null, forecast))
        }
        // idleUntil yields false if the job never completes, and the test fails here.
        assertTrue(Host.idleUntil { saved.isCompleted })
    }

    private fun buy() {
        // The first product id is enough for premium; Host.idle lets the purchase reach the
        // widgets.
        BillingClient.purchase(AdsPolicy.productIds.first(), app.packageName)
        Host.idle()
    }

    @Test
    fun unpaidTheUpsellShowsAndItsTapAsksForTheSubscription() {
        save(1011.5f, 989.25f)
        // BarometerWidgetReceiver3 is the wide widget; the other tests place the two narrower
        // receivers.
        val id = Host.placeWidget(receivers + "BarometerWidgetReceiver3")
        val premium = app.getString(com.telvilor.coreui.R.string.premium)
        // Unpaid, the widget shows only the buy text and then the premium label, with no pressure
        // value.
        assertEquals(listOf(app.getString(com.telvilor.coreui.R.string.widget_buy), premium), Host.widgetTexts(id))

        // Depth-first search of the drawn view tree for the TextView whose text equals the premium
        // label.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == premium) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var tapped = find(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id))
        // The click handler can sit on a parent, so the loop climbs until it finds a view with
        // one.
        while (tapped != null && !tapped.hasOnClickListeners()) tapped = tapped.parent as? View
        // Throws if no ancestor has a click listener.
        tapped!!.performClick()
        assertTrue(Host.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The started MainActivity carries show_subscription set to true.
        assertTrue(started.getBooleanExtra("show_subscription", false))
    }

    @Test
    fun aPurchaseRedrawsTheWideWidgetWithTheSavedCurrentData() {
        save(1011.5f, 989.25f)
        val id = Host.placeWidget(receivers + "BarometerWidgetReceiver3")
        buy()
        // The redraw does not happen at once; the test waits for the saved sea-level value before
        // checking the rest.
        assertTrue(Host.idleUntil { "1011.50" in Host.widgetTexts(id) })
        val texts = Host.widgetTexts(id)
        // Each check is an exact list-element match: 1011.5 and 989.25 appear with two decimals,
        // and "67" must be one whole text.
        for (shown in listOf("1011.50", "989.25", "67", "Sea level", "Ground")) {
            assertTrue("$shown in $texts", shown in texts)
        }
    }

    @Test
    fun narrowerWidgetsShowLess() {
        // Bought before saving, the reverse of the previous test's order.
        buy()
        save(1011.5f, 989.25f)
        // From the medium width on, both pressures but no summary.
        val medium = Host.widgetTexts(Host.placeWidget(receivers + "BarometerWidgetReceiver2", listOf(200, 100)))
        assertTrue(medium.toString(), medium.containsAll(listOf("1011.50", "989.25")))
        // Exact-element check: no text in the medium widget is exactly "67".
        assertFalse("67" in medium)
        // Below it, the sea-level pressure alone.
        val small = Host.widgetTexts(Host.placeWidget(receivers + "BarometerWidgetReceiver"))
        assertTrue(small.toString(), "1011.50" in small)
        assertFalse("989.25" in small)
    }

    @Test
    fun aNewReadingRedrawsTheWidget() {
        buy()
        save(1011.5f, 989.25f)
        val id = Host.placeWidget(receivers + "BarometerWidgetReceiver2", listOf(200, 100))
        // New values after placing: 1020.25 and 998, the latter shown as 998.00.
        save(1020.25f, 998f)
        // As the autosave service sends it after a reading.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("WidgetIds", intArrayOf(id)))
        assertTrue(Host.idleUntil { "1020.25" in Host.widgetTexts(id) })
        assertTrue("998.00" in Host.widgetTexts(id))
    }
}
