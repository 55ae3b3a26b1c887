package app.session

import app.account.AuthDataSource
import app.barometer.flow.SettingsRepository
import app.channel.FlowChannel
import app.preferences.BarometerRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The account repository scoped to MainActivity: the social log-in channels bound to the activity,
 * the account API, the stored tokens and the measurements.
 */
class ScopedRepository(
    val channel: FlowChannel,
    val authClient: Any,
    val api: AuthDataSource,
    val preferences: SettingsRepository,
    val repository: BarometerRepository,
    val dispatcher: CoroutineDispatcher,
)
