package app.deleterange

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.booleanPrefKey
import app.altimeter.ui.Alerter
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.di.ComponentApp
import app.model.BarometricData
import app.model.MeasurementSource
import app.preferences.BarometerRepository
import app.ui.model.ThisWeek
import app.ui.model.endMillis
import app.ui.model.startMillis
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather3.WidgetUpdater
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The CSV export as the DI builds the history's dashboard (ViewModelFactory case 9): header, one row a reading, shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class CsvExportTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as ComponentApp).component

    @After
    fun tearDown() = (context as ComponentApp).stop()

    /** The history's dashboard as ViewModelFactory case 9 builds it, the user's units set to hPa, metres and Celsius. */
    private suspend fun dashboard(): DashboardViewModel {
        // The store's first-run migration sets the locale's units; the user then picks hPa and metres.
        val settings = (context as ComponentApp).startedSettings()
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
        settings.setPressureUnit(PressureUnit.HPA)
        settings.setMeasurementSystem(MeasurementUnit.METRIC)
        settings.setTemperatureUnit(TemperatureUnit.CELSIUS)
        return DashboardViewModel(
            component.sessionManager.get() as BarometerRepository, component.adFlags.get() as Alerter, settings, component.createAlertManager(),
            component.homeViewModel.get() as WidgetUpdater, component.createUnitFormatter(), context,
        )
    }

    @Test
    fun theShownMeasurementsAreWrittenAndShared() = runBlocking {
        val model = dashboard()
        val repository = model.storageRepository
        repository.saveItem(BarometricData(0L, Date(), 1013.25f, "Berlin", 52.5, 13.4, 500f, 15f, null, false, null, null, MeasurementSource.GOOD, "windy"))
        repository.saveItem(BarometricData(0L, Date(), 1000f, "Berlin", 52.5, 13.4, null, 15f, null, false, null, null, null, null))

        model.buildExportRows()

        val lines = File(context.cacheDir, "barometer_csv_export.csv").readLines()
        assertEquals("Time,Latitude,Longitude,Pressure MSL,Pressure ground,Elevation,Temperature,Mood,Notes", lines[0])
        // The reading without elevation has no ground pressure and is left out.
        assertEquals(2, lines.size)
        // The time, quoted (it holds commas), then the other columns.
        val row = lines[1].substringAfter("\",").split(',')
        assertEquals(listOf("52.5", "13.4", "1013.25 hPa", "955.", "500 m AMSL", "15C", "Good", "windy"),
            row.mapIndexed { i, value -> if (i == 3) value.take(4) else value })
        val shared = shadowOf(context as ComponentApp).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("content", (shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))!!.scheme)
    }

    @Test
    fun aPresetRangeIsDeletedOnConfirm() = runBlocking {
        val model = dashboard()
        val weekStart = ThisWeek.startMillis()!!
        val hour = 3_600_000L
        val times = listOf(weekStart - hour, weekStart + hour, ThisWeek.endMillis()!! - hour, ThisWeek.endMillis()!! + hour)
        times.forEach { model.storageRepository.saveItem(BarometricData(0L, Date(it), 1013f, "Berlin", 52.5, 13.4, 0f, 15f, null, false, null, null, null, null)) }

        // What the sheet's confirmation hands on for "This week", as the history screen runs it.
        LoadItemsInRange(ThisWeek.startMillis(), ThisWeek.endMillis(), model)(this)

        val left = model.storageRepository.getItemsInRange(Date(0L), Date(Long.MAX_VALUE)).map { it.date.time }
        assertEquals(listOf(times[0], times[3]), left.sorted())
    }
}
