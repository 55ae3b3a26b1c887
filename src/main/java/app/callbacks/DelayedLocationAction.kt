/*
 * Starts the sensor source held by the StatusViewModel each time it is invoked.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope

class DelayedLocationAction(
    private val container: StatusViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        container.sensorSource.start()
    }
}
