/*
 * Emits its stored flag into the owner's primaryFlow on emit.
 */
package app.altimeter.ui

class FirstFlagEmitter(
    private val owner: DialogMessenger,
    private val enabled: Boolean
) {
    suspend fun emit() {
        owner.primaryFlow.emit(enabled)
    }
}
