package app.weather3

/** Emits [flag] to the owner's flag state. */
class FlagEmitCoroutine(private val owner: HumidityContinuation, private val flag: Boolean) {
    /**
     * Each call emits the same flag fixed at construction.
     */
    suspend fun run() {
        owner.flagState.emit(flag)
    }
}
