/*
 * Checks AccountRemoteDataSource against the in-process local server, with its AuthApi built
 * through the same builder chain as the program's client. Each test logs in or resets a password
 * for the one seeded account, then checks the result type and the exact error singleton. The
 * server is started and reseeded before every test and stopped after it.
 */
package account

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.account.AuthApi
import app.auth.error.NotRegisteredError
import app.error.ErrorResult
import app.error.TokenResult
import app.json.JsonAdapterFactory
import app.units.LoginError
import app.units.TimeNotification
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AccountServer
import server.LocalServer

/** The account data source against the local server, wired as the DI's case 8 client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRemoteDataSourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var source: AccountRemoteDataSource

    @Before
    fun setUp() {
        LocalServer.start()
        AccountServer.reset()
        // This is the only account, so a login with other credentials, or a reset for another
        // email, takes the server's error path.
        AccountServer.addUser("ann@example.com", "secret")
        val retrofitBuilder = A3.b_2(3)
        retrofitBuilder.l("https://service.example/api/")
        retrofitBuilder.d = Jc.A_2(Jc.z_2())
        val moshiBuilder = Ga.o_2()
        moshiBuilder.e.add(JsonAdapterFactory())
        retrofitBuilder.j(ad.a_2(moshiBuilder.a()))
        source = AccountRemoteDataSource(retrofitBuilder.n().b(AuthApi::class.java), context)
    }

    @After
    fun tearDown() = LocalServer.stop()

    @Test
    fun logInGivesTheTokenAndAWrongPasswordTheLoginError() = runBlocking {
        // The email goes in as both of login's first two arguments; only the password differs
        // between the two calls.
        val ok = source.login("ann@example.com", "ann@example.com", "secret")
        assertTrue((ok as TokenResult).value.token.isNotEmpty())
        val wrong = source.login("ann@example.com", "ann@example.com", "nope")
        // assertSame, not assertEquals: the data source has to hand back the shared LoginError
        // object itself.
        assertSame(LoginError, (wrong as ErrorResult).exception)
    }

    @Test
    fun passwordResetOfAnUnknownEmailIsNotRegistered() = runBlocking {
        assertEquals(true, (source.resetPassword("ann@example.com") as TokenResult).value)
        assertSame(NotRegisteredError, (source.resetPassword("bob@example.com") as ErrorResult).exception)
    }

    @Test
    fun offlineRequestsGiveTheOfflineResult() = runBlocking {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the shadow reporting no active network, the same valid login yields
        // TimeNotification instead of a token.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertSame(TimeNotification, (source.login("ann@example.com", "ann@example.com", "secret") as ErrorResult).exception)
    }
}
