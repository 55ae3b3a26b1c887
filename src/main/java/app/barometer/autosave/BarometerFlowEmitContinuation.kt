/*
 * Emits the current answer to whether exact alarms may be scheduled into the repository's
 * exactAlarmsAllowed flow.
 */
package app.barometer.autosave

suspend fun barometerFlowEmit(repository: NotificationsRepository) {
    repository.exactAlarmsAllowed.emit(repository.canScheduleExactAlarms())
}
