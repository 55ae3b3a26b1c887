/*
 * Checks that the privacy-options row shows the consent form exactly once when clicked through
 * MainViewModel.onItemClicked, counted by ConsentInformation.formsShown. The view model gets its
 * dependencies from ComponentApp's component, and a FragmentActivity is set up beforehand. The
 * LifecycleManager singleton is installed for the test and cleared after it.
 */
package app.settings4

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.alerts.AlertManager
import app.altimeter.ui.Alerter
import app.ads2.AdsManager
import app.barometer.flow.SettingsRepository
import app.di.AppDependency
import app.di.ComponentApp
import app.lifecycle.LifecycleManager
import app.navigation.RouteLauncher
import app.navigation.ScreenOpener
import app.weather3.BillingRepository
import app.weather3.WidgetUpdater
import altitude.AltitudeProvider
import callbacks.Action2
import com.google.android.ump.ConsentInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.notifications.SettingsItemType
import ui.notifications.SettingsItemUI

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class PrivacyOptionsTest {
    private val app = ApplicationProvider.getApplicationContext<ComponentApp>()

    @After
    fun tearDown() {
        LifecycleManager.instance = null
    }

    @Test
    fun thePrivacyOptionsRowOpensTheConsentForm() {
        LifecycleManager.instance = LifecycleManager(app)
        // The static resumed activity is reset before a new activity is driven through create,
        // start and resume by setup().
        AdsManager.resumedActivity = null
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Built as the view model factory (id 18) builds it.
        val c = app.component
        val model = MainViewModel(
            app, c.createAlertManager() as AlertManager, c.preferencesDataSource.get() as SettingsRepository,
            c.loadingState.get() as BillingRepository, c.homeViewModel.get() as WidgetUpdater,
            c.webcamListRepository.get() as AltitudeProvider, AppDependency(), c.adFlags.get() as Alerter, c.createUnitFormatter(),
        )
        // A RouteLauncher whose callback does nothing and returns null; the same one fills all
        // four route parameters.
        val route = RouteLauncher(object : Action2 { override fun invoke(p1: Any?, p2: Any?): Any? = null }, 0)
        // The count before the click, so exactly one new form is checked regardless of earlier
        // tests.
        val before = ConsentInformation.formsShown
        val row = SettingsItemUI("Privacy options", null, SettingsItemType.PRIVACY_OPTIONS, null, false)
        model.onItemClicked(row, ScreenOpener(app, 0), route, route, route, route) {}
        // Runs the main-looper work the click posted before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, ConsentInformation.formsShown)
    }
}
