/*
 * A zero-argument function that always returns false, shared through INSTANCE.
 */
package app.dispatch

class ReturnFalseFunction(arity: Int) : kotlin.jvm.internal.n_2(arity), Function0<Any?> {

    override fun invoke(): Any? = false

    companion object {
        @JvmField
        val INSTANCE = ReturnFalseFunction(0)
    }
}
