package app.deleterange

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityRetainedComponentImpl
import app.di.ComponentApp
import app.di.ViewModelComponentImpl
import app.model.BarometricData
import app.preferences.BarometerRepository
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import java.util.Date

/**
 * The history's singletons and view models as the program's component builds them (SwitchingProvider
 * cases 1-5, ViewModelFactory cases 6 and 8); the test runs in a [ComponentApp].
 */
class HistoryProgram : AutoCloseable {
    private val app: ComponentApp = ApplicationProvider.getApplicationContext()
    val context: Context = app
    val settings = app.startedSettings()
    val repository = app.component.sessionManager.get() as BarometerRepository

    private fun viewModels(vararg args: Pair<String, Any?>) =
        ViewModelComponentImpl(app.component, ActivityRetainedComponentImpl(app.component), SavedStateHandle(mapOf(*args)))

    fun historyViewModel(vararg args: Pair<String, Any?>) = viewModels(*args).viewModelFactory9.get() as HistoryViewModel

    fun pressureViewModel() = viewModels().viewModelFactory7.get() as PressureViewModel

    /** Saves a measurement as the program does (no account: stored locally). */
    suspend fun save(millis: Long, hPa: Float, elevation: Float? = 0f, temperature: Float? = 15f) =
        repository.saveItem(BarometricData(0L, Date(millis), hPa, "Berlin", 52.5, 13.4, elevation, temperature, null, false, null, null, null, "note $hPa"))

    override fun close() {
        (app.component.database.get() as StorageDatabase).close()
        app.stop()
    }
}
