/*
 * Builds TrackerViewModel through the generated DI components and hosts the settings screen with
 * it in a bare activity. It then saves a reading through saveMeasurementCoroutine. startedSettings
 * must run before the model is built, since it prepares Main, the lifecycle manager and the
 * settings store, and tearDown reverses that through stop.
 */
package app.forecast.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityRetainedComponentImpl
import app.di.ComponentApp
import app.di.ViewModelComponentImpl
import app.model.BarometricData
import app.model.MeasurementSource
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The barometer screen with its DI-built view model: a save sets the saved flag, the after-save action runs and clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AfterSaveTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: ComponentApp = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = app.stop()

    @Test
    fun afterASaveTheScreenRunsTheActionAndClearsTheFlag() {
        app.startedSettings()
        // The model comes from the view-model component built on the application and
        // activity-retained components. The saved state carries type 0.
        val model = ViewModelComponentImpl(app.component, ActivityRetainedComponentImpl(app.component), SavedStateHandle(mapOf("type" to 0)))
            .viewModelFactory6.get() as TrackerViewModel
        // ActivityScenario can only launch an activity registered with the shadow package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { showSettingsScreen(false, {}, viewModel = model) } }
        // A reading of 1005 hPa at 48.2, 16.4, with every other optional field null or false.
        val reading = BarometricData(0, Date(), 1005f, null, 48.2, 16.4, null, null, null, false, null, null, null, null)
        runBlocking { saveMeasurementCoroutine(model, MeasurementSource.GOOD, reading, "windy") }
        // Lets the hosted screen recompose and run its after-save action before the flag is read.
        compose.waitForIdle()
        assertFalse(model.measurementFlow.value)
    }
}
