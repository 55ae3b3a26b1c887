/*
 * Builds a TrackerViewModel through the generated components with a SavedStateHandle type of 0,
 * then runs BarometerFallbackBlock 3 on forecast points 2 h, 3 h 1 min and 5 h from now. Both
 * calls pass the same points and current reading and differ only in the trend time; the result is
 * cast to PressureForecastUi in one and checked for null in the other.
 */
package widget

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityRetainedComponentImpl
import app.di.ComponentApp
import app.di.ViewModelComponentImpl
import app.forecast.ForecastItem
import app.forecast.ForecastPoint
import app.forecast.ui.TrackerViewModel
import app.model.PressureTrendTime
import app.units.PressureUnit
import app.weather.ui.PressureForecastUi
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.barometer.barometer.model.PressureTrend
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BarometerFallbackBlock kind 3 with the sea-level TrackerViewModel the program's DI builds: which forecast point the trend compares with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class TrendChoiceTest {
    private val component = ApplicationProvider.getApplicationContext<ComponentApp>().component
    /**
     * The cast to TrackerViewModel fails if viewModelFactory6 yields another type.
     */
    private val viewModel = ViewModelComponentImpl(component, ActivityRetainedComponentImpl(component), SavedStateHandle(mapOf("type" to 0)))
        .viewModelFactory6.get() as TrackerViewModel

    @Test
    fun theTrendComparesWithTheFirstPointTheChosenHoursAhead() {
        // The points are set from the real current time, so they all lie ahead of the moment the
        // block runs.
        val now = Date().time
        val hour = 3_600_000L
        // Three-hour case: the 2 h point is too early, and the 3 h 1 min point is the first one at
        // least three hours ahead, so its 1000 is compared with the current 1013.
        val points = listOf(ForecastPoint(now + 2 * hour, 1030f, 980f), ForecastPoint(now + 3 * hour + 60_000, 1000f, 950f), ForecastPoint(now + 5 * hour, 1020f, 970f))
        // Only the first two values are set, 1013 and 963; the rest are null.
        val current = ForecastItem(1013f, 963f, null, null, null, null, null, null, null, null, null)
        val forecast = runBlocking {
            BarometerFallbackBlock(3, viewModel).invoke(Pair(points, emptyList<ForecastPoint>()), current, PressureUnit.HPA, PressureTrendTime.THREE_HOURS)
        } as PressureForecastUi
        // 1000 is below 1013, so the trend is falling; the later 1020 point does not count.
        assertEquals(PressureTrend.FALLING, forecast.trend)
        // The value is shown with two decimals and the hPa unit passed in.
        assertEquals("In the next 3 hours pressure will drop to 1000.00 hPa", forecast.description)
        // No point lies a day ahead: no trend, and the combined flow goes on.
        assertEquals(null, runBlocking {
            // The latest point is 5 h ahead, short of 24 h, so the block returns null.
            BarometerFallbackBlock(3, viewModel).invoke(Pair(points, emptyList<ForecastPoint>()), current, PressureUnit.HPA, PressureTrendTime.TWENTY_FOUR_HOURS)
        })
    }
}
