package v6

import theme.GradientStart

/** The colour of ComposeViewHost's gradient (b), packed. */
object c_2 {
    @JvmField
    val b: Long = GradientStart.value.toLong()
}
