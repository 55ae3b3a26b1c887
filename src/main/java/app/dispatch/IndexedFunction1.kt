/*
 * Requests focus on the FocusTarget argument with the stored index; invoke ignores kind.
 */
package app.dispatch

class IndexedFunction1(
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.n_2(1), Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        return (o1 as FocusTarget).requestFocus(index)
    }
}
