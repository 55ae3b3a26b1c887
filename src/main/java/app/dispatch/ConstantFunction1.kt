/*
 * One-argument function whose kind picks the action: kinds 0 and 1 only cast the argument to
 * FocusConfigScope and return Unit, while any other kind calls requestFocus(7) on a FocusTarget.
 */
package app.dispatch

class ConstantFunction1(
    arity: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.n_2(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                o as FocusConfigScope
                Unit
            }
            else -> (o as FocusTarget).requestFocus(7)
        }
    }

    /**
     * Shared instances, one for each kind.
     */
    companion object {
        @JvmField
        val ZERO_INSTANCE = ConstantFunction1(1, 0)

        @JvmField
        val ONE_INSTANCE = ConstantFunction1(1, 1)

        @JvmField
        val TWO_INSTANCE = ConstantFunction1(1, 2)
    }
}
