/*
 * Draws the forecast chart composable in a ComponentActivity that Robolectric launches with native
 * graphics. It then drags a finger across the chart and records the value of each entry the chart
 * passes to its selection callback. The activity must be registered with the shadow package
 * manager before ActivityScenario can launch it. The view is drawn once onto an off-screen bitmap,
 * and only after that is touch input sent through the compose rule.
 */
package app.chart

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.altimeter.ui.UnitFormatter
import app.chart2.ChartEntry
import app.chart2.ChartPoint
import app.chart2.HistoryDataType
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The forecast chart: a drag across it selects the point nearest to the finger and hands its entry on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class ChartPointSelectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aDragSelectsTheNearestPoint() {
        // A fixed start time keeps the points' x values the same on every run.
        val start = 1_700_000_000_000L
        // Three hourly forecast points (id -1, matched by position) at 0, 0.5 and 1 of the span.
        val entries = listOf(1010f, 1012f, 1008f).mapIndexedTo(ArrayList()) { i, hPa ->
            ChartEntry(-1, HistoryDataType.PRESSURE, hPa, ChartPoint((start + i * 3_600_000L) / 1000, hPa))
        }
        // Every callback call appends the value of its entry; the callback's `it!!` expects a
        // non-null entry on each call.
        val picked = mutableListOf<Float>()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Without this entry in the shadow package manager, ActivityScenario cannot resolve the
        // activity and the launch fails.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // The shown span runs from start to start plus 7,200,000 ms (two hours). The
                // points' x values are seconds 0, 3,600 and 7,200 after start, so they fall at 0,
                // 0.5 and 1 of the span.
                ForecastChart(entries, start, start + 7_200_000L, true, UnitFormatter(LocalContext.current), PressureUnit.HPA,
                    MeasurementUnit.METRIC, TemperatureUnit.CELSIUS, { picked += it!!.value }, Modifier.size(300.dp, 200.dp).testTag("chart"))
            }
        }
        // Lets composition and layout settle so the decor view has a size before it is drawn onto
        // a bitmap of that size.
        compose.waitForIdle()
        // Drawn once, as on a screen: the drawer measures the plot's edges.
        scenario.onActivity { val view = it.window.decorView; view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))) }
        compose.onNodeWithTag("chart").performTouchInput {
            down(Offset(width * 0.1f, centerY))
            moveTo(Offset(width * 0.55f, centerY))
            moveTo(Offset(width * 0.95f, centerY))
            up()
        }
        // Only the two points reached by moving are expected: 0.55 of the width lies nearest the
        // middle point (1012) and 0.95 nearest the last (1008); the press at 0.1 adds nothing to
        // the list.
        assertEquals(listOf(1012f, 1008f), picked)
    }
}
