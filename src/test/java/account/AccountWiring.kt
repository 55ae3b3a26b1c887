package account

import android.content.Context
import app.auth.login.AccountRepository
import app.di.ComponentApp
import app.preferences.BarometerRepository
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import server.AccountServer
import server.LocalServer

/**
 * The account singletons as the program's component builds them (BarometerRepository 1 over the
 * database 3 and the case 8 client with AuthInterceptor, AccountRepository 34), the settings readied
 * as App's start does, against the local server with one account (ann@example.com / secret).
 */
class AccountWiring(val context: Context) {
    private val app = context.applicationContext as ComponentApp
    val barometer: BarometerRepository
    val account: AccountRepository

    init {
        LocalServer.start()
        AccountServer.reset()
        AccountServer.addUser("ann@example.com", "secret", "Ann", "Lee")
        app.startedSettings()
        barometer = app.component.sessionManager.get() as BarometerRepository
        account = app.component.navigationViewModel.get() as AccountRepository
    }

    fun close() {
        (app.component.database.get() as StorageDatabase).close()
        app.stop()
        LocalServer.stop()
    }
}
