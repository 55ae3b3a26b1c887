// The app's R8 outline updateCompositeKeyHash: the composite-key-hash update of an emitted layout node.
package composerhelpers

import y0.asFunction

import androidx.compose.runtime.Composer

/** Stores the composite key hash in the slot and applies it to the node being emitted. */
fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
    composer.updateRememberedValue(hash)
    @Suppress("UNCHECKED_CAST")
    composer.apply(value, setter.asFunction<Function2<Any?, Int, Unit>>())
}
