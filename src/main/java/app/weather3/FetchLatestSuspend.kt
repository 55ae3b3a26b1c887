/*
 * Calls the storage repository's synchronize once with false, then returns.
 */
package app.weather3

class FetchLatestSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        owner.storageRepository.synchronize(false)
    }
}
