package dc

class G_2(
    val result: kotlin.jvm.internal.y_2<Any?>,
    val operation: Int
) : i_2 {
    override suspend fun emit(value: Any?) {
        when (operation) {
            0 -> {
                // Keeps the first value and stops the flow
                result.a = value
                throw ec.a_2(this)
            }
            // Same as operation 0: the value is stored and the flow is aborted.
            1 -> {
                result.a = value
                throw ec.a_2(this)
            }
            2 -> {
                // Only a single value is allowed
                if (result.a !== ec.c_2.b) {
                    throw IllegalArgumentException("Flow has more than one element")
                }

                result.a = value
            }
            else -> {
                // A second value resets the result and stops the flow
                if (result.a !== ec.c_2.b) {
                    // After a second value the result reads as unset again.
                    result.a = ec.c_2.b
                    throw ec.a_2(this)
                }

                result.a = value
            }
        }
    }
}
