package widget

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.Applier
import androidx.glance.Emittable
import androidx.glance.EmittableImage
import androidx.glance.EmittableWithChildren
import androidx.glance.EmittableWithText
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionModifier
import androidx.glance.action.LambdaAction
import androidx.glance.layout.EmittableBox
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.booleanPrefKey
import app.altimeter.ui.UnitFormatter
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.chart2.ChartEntry
import app.chart2.ChartPoint
import app.chart2.HistoryDataType
import app.lifecycle.LifecycleManager
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import widget.model.HistoryItem
import widget.model.WeatherUiState

/** The widget's body as WidgetContent draws it (WidgetComposables.renderWidgetBackground), for a paid and an unpaid user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetContentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var subscriptionAsked = 0
    private var appOpened = 0

    @Before
    fun setUp() {
        LifecycleManager.instance = LifecycleManager(context)
        setPremium(false)
    }

    @After
    fun tearDown() {
        setPremium(false)
        LifecycleManager.instance = null
    }

    private fun setPremium(premium: Boolean) =
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), if (premium) true else null) } }

    private val state = WeatherUiState(
        null,
        Pair("21.5", "°C"),
        Pair("1013.2", "hPa"),
        Pair("954.0", "hPa"),
        "16 Dec 2026, 14:00",
        Pair("67", "%"),
        listOf(0L, 3_600_000L, 7_200_000L).mapIndexed { i, t ->
            val value = 1013f - i
            HistoryItem(ChartEntry(-1L, HistoryDataType.MSL_PRESSURE, value, ChartPoint(t / 1000, value)), t)
        },
        UnitFormatter(context),
        PressureUnit.values()[0],
        TemperatureUnit.values()[0],
        MeasurementUnit.values()[0],
    )

    /** Composes the body into Glance's node tree at [size]. */
    private fun render(size: DpSize): EmittableBox {
        val root = EmittableBox()
        val composition = Composition(Applier(root), Recomposer(EmptyCoroutineContext))
        composition.setContent {
            CompositionLocalProvider(LocalContext provides (context as Context), LocalSize provides size) {
                body()
            }
        }
        return root
    }

    @Composable
    private fun body() =
        WidgetComposables.renderWidgetBackground(state, context, { subscriptionAsked++ }, { appOpened++ }, currentComposer, 0)

    private fun Emittable.all(): List<Emittable> =
        listOf(this) + ((this as? EmittableWithChildren)?.children?.flatMap { it.all() } ?: emptyList())

    private fun EmittableBox.texts() = all().filterIsInstance<EmittableWithText>().map { it.text }

    private fun EmittableBox.tapAll() = all().forEach { node ->
        node.modifier.foldIn(Unit) { _, element ->
            ((element as? ActionModifier)?.action as? LambdaAction)?.block?.invoke()
        }
    }

    @Test
    fun unpaidUserSeesTheUpsellAndItsTapAsksForTheSubscription() {
        val tree = render(DpSize(350.dp, 200.dp))
        val texts = tree.texts()
        assertEquals(listOf(context.getString(com.telvilor.coreui.R.string.widget_buy), context.getString(com.telvilor.coreui.R.string.premium)), texts)

        tree.tapAll()
        assertEquals(1, subscriptionAsked)
        assertEquals(0, appOpened)
    }

    @Test
    fun paidWideWidgetShowsTheCurrentDataAndTheChart() {
        setPremium(true)
        val tree = render(DpSize(350.dp, 200.dp))
        val texts = tree.texts()
        for (shown in listOf("21.5", "°C", "67", "%", "1013.2", "954.0", "16 Dec 2026, 14:00", "Sea level", "Ground")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        // The cloud icon and the forecast chart.
        assertEquals(2, tree.all().filterIsInstance<EmittableImage>().size)

        tree.tapAll()
        assertEquals(1, appOpened)
        assertEquals(0, subscriptionAsked)
    }

    @Test
    fun narrowerWidgetsShowLess() {
        setPremium(true)
        // From the medium width on, both pressures but no summary or chart.
        val medium = render(DpSize(200.dp, 100.dp)).texts()
        assertTrue(medium.containsAll(listOf("1013.2", "954.0", "16 Dec 2026, 14:00")))
        assertFalse("21.5" in medium)
        // Below it, the sea-level pressure alone.
        val small = render(DpSize(150.dp, 100.dp)).texts()
        assertTrue("1013.2" in small)
        assertFalse("954.0" in small)
    }
}
