/*
 * Runs the account view models against the local server and the component's own graph. setUp sets
 * the main dispatcher, starts the server with one seeded user, and waits until the settings store
 * has loaded. Each test then drives a view model and waits, with a timeout, for the stored access
 * token or the UI state to change. It checks the outcome twice: on the server side through the
 * account server, and in the app through the auth data source's fetchUserInfo.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.barometer.flow.SettingsRepository
import app.channel.FlowChannel
import app.coroutines.DispatcherProvider
import app.di.ComponentApp
import app.di.ViewModelFactory
import app.error.TokenResult
import app.model.BarometricData
import app.preferences.BarometerRepository
import app.session.ScopedRepository
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AccountServer
import server.LocalServer

/** Register (job 2), social sign-in (job 4) and the account screen (job 5) through the view models as the DI builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AccountJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as ComponentApp).component
    /**
     * A getter, so every use asks the component's provider again; the casts assume it always
     * returns the same SettingsRepository.
     */
    private val settings get() = component.preferencesDataSource.get() as SettingsRepository

    @Before
    fun setUp() {
        // Makes viewModelScope work run on an unconfined test dispatcher, so view-model launches
        // start at once on the calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        LocalServer.start()
        AccountServer.reset()
        // A fresh user list for each test; only this user can log in with a password.
        AccountServer.addUser("ann@example.com", "secret", "Ann", "Lee")
        // Blocks until the settings flow reports wasFirstTimeSettings, so no test reads settings
        // before the store has produced them; after 5 seconds setUp fails.
        runBlocking { withTimeout(5_000) { settings.settingsFlow.first { it.wasFirstTimeSettings } } }
    }

    @After
    fun tearDown() {
        LocalServer.stop()
        Dispatchers.resetMain()
    }

    /** The user the stored token belongs to, asked of the server. */
    private suspend fun storedUser() =
        (component.createAuthDataSource().fetchUserInfo() as TokenResult).value

    /**
     * Suspends until any non-null token is stored; a token left over from an earlier step would
     * satisfy it at once.
     */
    private suspend fun awaitStoredToken() = withTimeout(5_000) { settings.observeAccessToken().first { it != null } }

    @Test
    fun registerSuccessLogsInAndSyncsTheMeasurementsSavedBefore() = runBlocking {
        // A new user saves two measurements, then registers: they go to the server and stay in the history.
        val barometer = component.sessionManager.get() as BarometerRepository
        // Two readings ten minutes apart (600,000 ms), saved before any account exists, so neither
        // can be synced yet.
        for ((time, hPa) in listOf(1_700_000_000_000L to 1001f, 1_700_000_600_000L to 1002f)) {
            barometer.saveItem(BarometricData(0L, Date(time), hPa, "Oslo", 59.9, 10.7, 20f, 15f, null, false, null, null, null, null))
        }
        (ViewModelFactory(component, null, 17).get() as AccountViewModel).register("cy@example.com", "pw1")
        awaitStoredToken()
        assertEquals("cy@example.com", storedUser().email)
        val history = withTimeout(10_000) {
            // Waits on the stored user's history until both readings are present and marked
            // synced, not only saved.
            barometer.previousWeekTotal(settings.observeUserId().first { it != null }).first { list -> list.size == 2 && list.all { it.isSynced } }
        }
        assertEquals(listOf(1001f, 1002f), history.map { it.value }.sorted())
        val server = AccountServer.itemsOf("cy@example.com")
        // Only the pressure items are compared; the server keeps values as text, so 1001f arrives
        // as "1001.0".
        assertEquals(setOf("1001.0", "1002.0"), server.filter { it["key2"] == "pressure" }.map { it["value"] }.toSet())
    }

    @Test
    fun facebookAndGoogleSignInExchangeTheirTokensWithTheServer() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Builds the repository by hand so its flow channel carries this test activity, which the
        // Google sign-in needs to start its request.
        val scoped = ScopedRepository(FlowChannel().also { it.activity = activity }, app.ads.internal.AuthClient(activity),
            component.createAuthDataSource(), settings, component.sessionManager.get() as BarometerRepository, DispatcherProvider.defaultDispatcher())
        val model = ViewModelFactory(component, null, 0).get() as ForgotPasswordViewModel

        // The fake login manager answers the next sign-in with this token, valid for one hour
        // (3,600,000 ms).
        LoginManager.getInstance().setNextOutcome(AccessToken("fb1", Date(System.currentTimeMillis() + 3_600_000)))
        // Launched rather than awaited, since the test only needs the stored token; the job is
        // cancelled once it appears.
        val facebook = launch { model.facebookLogin(scoped) }
        awaitStoredToken()
        facebook.cancel()
        // Clears the shared current token so the Google sign-in that follows does not see a
        // Facebook session.
        AccessToken.setCurrentAccessToken(null)
        assertEquals("fb1@facebook.social", storedUser().email)

        // Without clearing, awaitStoredToken below would return the Facebook token at once.
        settings.setAccountAccessToken(null)
        val google = launch { model.googleLogin(scoped) }
        // Polls every 10 ms until the sign-in has started its activity for result, then takes that
        // request.
        val started = withTimeout(5_000) { while (shadowOf(activity).peekNextStartedActivityForResult() == null) delay(10); shadowOf(activity).nextStartedActivityForResult }
        // Answers the request with success and an ID token, which the sign-in then exchanges with
        // the server.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g1"))
        awaitStoredToken()
        google.join()
        assertEquals("g1@googgle.social", storedUser().email)
    }

    @Test
    fun accountScreenShowsEditsRequestsDeletionAndLogsOut() = runBlocking {
        // Logs in directly through the data source and stores the token, so the account screen
        // starts signed in.
        settings.setAccountAccessToken((component.createAuthDataSource().login("ann@example.com", "ann@example.com", "secret") as TokenResult).value.token)
        val model = ViewModelFactory(component, null, 12).get() as AccountViewModel2
        // Keeps one collector on uiState for the whole test; it is cancelled at the end.
        val showing = launch { model.uiState.collect {} }
        suspend fun shown(firstName: String) = withTimeout(5_000) { model.uiState.first { (it as? Success)?.data?.firstName == firstName } }
        shown("Ann")
        model.onEdit("Annie", "Lee")
        shown("Annie")
        assertEquals("Annie", storedUser().firstName)
        model.onRequestAccountDelete()
        // Waits until the deletion request reports success before the dialog is closed.
        withTimeout(5_000) { model.requestSucceeded.first { it } }
        model.closeAccountDeleteSuccessDialog()
        // Closing the success dialog ends with the Empty state, and the stored token is gone.
        withTimeout(5_000) { model.uiState.first { it == Empty } }
        assertNull(settings.getAccountToken())
        showing.cancel()
        // No owner clears this model, so its scope is cancelled here to stop its coroutines.
        model.viewModelScope.cancel()
    }
}
