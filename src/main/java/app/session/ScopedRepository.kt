package app.session

import account.AccountRemoteDataSource as AuthDataSource
import app.barometer.flow.SettingsRepository
import app.channel.FlowChannel
import app.preferences.BarometerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The account repository scoped to MainActivity: the social log-in channels bound to the activity,
 * the account API, the stored tokens and the measurements.
 */
class ScopedRepository(
    val channel: FlowChannel,
    val authClient: Any,
    val api: AuthDataSource,
    val preferences: SettingsRepository,
    val storageRepository: BarometerRepository,
    val dispatcher: CoroutineDispatcher,
) {
    /** Where the social log-ins store the user and start the sync, past the screen's own scope. */
    val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
}
