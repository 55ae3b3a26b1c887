package dc

class C_2(
    val downstream: i_2,
    val transform: suspend (value: Any?) -> Any?,
    val mode: Int
) : i_2 {
    /**
     * Defaults mode to 0, the predicate mode.
     */
    constructor(transform: suspend (value: Any?) -> Any?, downstream: i_2) : this(downstream, transform, 0)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // A transform result that is not a Boolean throws ClassCastException here.
            0 -> {
                // Passes values on while the predicate holds, then aborts the flow
                if (transform(value) as Boolean) {
                    downstream.emit(value)
                } else {
                    throw ec.a_2(this)
                }
            }
            // Only mode 1 forwards the transformed value; other modes forward the original.
            1 -> {
                downstream.emit(transform(value))
            }
            else -> {
                // Runs the action, then passes the original value on
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
