/*
 * With kind 0, passes its argument to each listener in PressureMapper.listeners while holding
 * PressureMapper.lock. Any other kind only casts it to DisplayUnit, which throws for other types.
 */
package app.flow.internal

class ListenerBroadcaster(val kind: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?): Unit {
        when (this.kind) {
            0 -> {
                // Forward the value to every registered listener while holding the lock
                synchronized(PressureMapper.lock) {
                    val listeners = PressureMapper.listeners
                    // Size is read once, so a listener that removes entries during the loop can
                    // make the indexing fail.
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        listeners[index].invoke(value)
                        index = index + 1
                    }
                }
            }
            else -> {
                value as DisplayUnit
            }
        }
        return Unit
    }

    companion object {
        val BROADCAST = ListenerBroadcaster(0)
        val NO_OP = ListenerBroadcaster(1)
    }
}
