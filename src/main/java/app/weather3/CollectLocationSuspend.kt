/*
 * Runs a single refresh of the owner's notifications repository, then returns.
 */
package app.weather3

class CollectLocationSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        owner.notificationsRepository.refresh()
    }
}
