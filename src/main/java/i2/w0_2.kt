package i2

/** The widget's size when the options name none: the default size, boxed. */
class w0_2(private val defaultSize: Long) : () -> Any? {
    override fun invoke(): Any? = r1.h_2(defaultSize)
}
