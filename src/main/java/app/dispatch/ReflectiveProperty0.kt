/*
 * Property reference that reads from its bound receiver, with kind choosing the read. Kind 0 gives
 * the root target's focus status, kind 6 gives the receiver's simple class name, and every other
 * kind gives an ObservedState value. invoke delegates to get, and computeReflected returns this
 * object.
 */
package app.dispatch

import app.runtime.ObservedState
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class ReflectiveProperty0(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.t(receiver, owner, name, signature, flags), KProperty0<Any?> {

    /**
     * Returning itself makes reflective access resolve to this object rather than to a separately
     * built callable.
     */
    override fun computeReflected(): KCallable<*> {
        return this
    }

    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as FocusOwnerCore).rootTarget.focusStatus
            1 -> (receiver as ObservedState).value
            2 -> (receiver as ObservedState).value
            3 -> (receiver as ObservedState).value
            4 -> (receiver as ObservedState).value
            5 -> (receiver as ObservedState).value
            6 -> receiver.javaClass.simpleName
            7 -> (receiver as ObservedState).value
            else -> (receiver as ObservedState).value
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
