package app.sensorclient

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/** The link to an external receiver; [connectionJob] runs while one is connected. */
class SensorClient(
    val context: Context,
    dispatcher: CoroutineDispatcher
) {
    var connectionJob: Job? = null
}
