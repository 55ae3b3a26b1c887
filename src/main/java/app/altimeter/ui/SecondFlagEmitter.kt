/*
 * Emits its stored flag into the owner's secondaryFlow on emit.
 */
package app.altimeter.ui

class SecondFlagEmitter(
    private val owner: DialogMessenger,
    private val enabled: Boolean
) {
    suspend fun emit() {
        owner.secondaryFlow.emit(enabled)
    }
}
