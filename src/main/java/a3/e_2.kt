// The app's R8 outlines in a3.e_2: steps of an emitted layout node (key hash, materialized modifier, closing groups).
@file:Suppress("UNCHECKED_CAST")

package a3

import y0.asFunction

import androidx.compose.runtime.Composer

object e_2 {
    /** Stores the composite key hash in the slot and applies it to the node being emitted. */
    @JvmStatic
    fun o(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter.asFunction<Function2<Any?, Int, Unit>>())
    }

    /** Applies the materialized modifier to the node, then opens the content group. */
    @JvmStatic
    fun p(changed: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) {
        (materializer.asFunction<Function3<Any?, Composer, Int, Unit>>()).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Closes groups in order: true ends the node, false ends a group. */
    @JvmStatic
    fun s(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (node in booleanArrayOf(first, second, third, fourth)) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
