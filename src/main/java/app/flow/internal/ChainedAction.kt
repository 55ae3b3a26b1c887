/*
 * Wraps two callbacks in one function whose result depends on kind. Kind 0 casts its argument to
 * DisplayUnit and returns an AppInfo holding a new id, the unit and both callbacks. Any other kind
 * calls first, then second, and returns Unit.
 */
package app.flow.internal

class varargApply(
    val kind: Int,
    private val first: Function1<Any?, kotlin.Unit>,
    private val second: Function1<Any?, kotlin.Unit>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val displayUnit = value as DisplayUnit
                // Reading and incrementing nextId under the shared lock keeps ids unique across
                // threads.
                val id = synchronized(PressureMapper.lock) {
                    val currentId = PressureMapper.nextId++
                    currentId
                }
                val tuple = AppInfo(
                    id = id,
                    refFromBinding = displayUnit,
                    builderAction = this.first,
                    configure = this.second
                )
                return tuple
            }
            1 -> {
                this.first.invoke(value)
                this.second.invoke(value)
                return Unit
            }
            else -> {
                this.first.invoke(value)
                this.second.invoke(value)
                return Unit
            }
        }
    }
}
