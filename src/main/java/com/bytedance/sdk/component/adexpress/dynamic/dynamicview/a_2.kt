// The app's R8 outlines in a_2: string concatenations and the averaging window's clock.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview

object a_2 {
    /** a + b + c. */
    @JvmStatic
    fun p(a: String, b: String, c: String): String = a + b + c

    /** The builder's text followed by value and end. */
    @JvmStatic
    fun q(builder: StringBuilder, value: String, end: Char): String = builder.append(value).append(end).toString()

    /** The current window of the pressure average: the current second. */
    @JvmStatic
    fun m(): Long = System.currentTimeMillis() / 1000
}
