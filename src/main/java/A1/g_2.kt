// The app's R8 outlines in A1.g_2: the composite-key-hash update of emitted layout nodes, and data-class hashCode/toString steps.
package A1

import y0.asFunction

import androidx.compose.runtime.Composer

object g_2 {
    /** Stores the composite key hash in the slot and applies it to the node being emitted. */
    @JvmStatic
    fun z(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter.asFunction<Function2<Any?, Int, Unit>>())
    }

    /** One hashCode step: (hash + boolean's hash) * multiplier. */
    @JvmStatic
    fun j(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** One hashCode step: (hash + float's hash) * multiplier. */
    @JvmStatic
    fun g(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** One hashCode step: (hash + double's hash) * multiplier. */
    @JvmStatic
    fun f(value: Double, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** The last field and closing character of a toString. */
    @JvmStatic
    fun t(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
