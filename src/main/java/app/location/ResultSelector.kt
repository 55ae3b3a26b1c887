/*
 * Index 0 casts its argument to a Pair and returns its second element as a Long, or null for null
 * input. Any other index ignores its input and returns Unit.
 */
package app.location

internal class ResultSelector(private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.index) {
            0 -> {
                val pair = p1 as Pair<*, *>?
                return if (pair == null) null else pair.second as Long?
            }
            else -> {
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val LONG_VALUE: ResultSelector = ResultSelector(0)
        @JvmField
        val ERROR_HANDLER: ResultSelector = ResultSelector(1)
    }
}
