/*
 * Property reference over a bound receiver whose kind selects one read. It can return the active
 * focus target, the host layout direction, an observed value, or a field of a sample range,
 * statistics or trend object. The receiver is cast per kind, so a mismatched receiver throws
 * ClassCastException in get.
 */
package app.dispatch

import app.host.HostView
import app.runtime.ObservedValue
import app.sample.SampleRange
import app.sample.SampleStats
import app.sample.SampleTrend
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class ReflectiveProperty1(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.p_2(receiver, owner, name, signature, flags), KProperty0<Any?> {

    /**
     * Returning itself makes reflective access resolve to this object.
     */
    override fun computeReflected(): KCallable<*> {
        return this
    }

    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as FocusOwnerCore).activeTarget
            1 -> (receiver as HostView).hostLayoutDirection
            2 -> (receiver as ObservedValue).value
            3 -> (receiver as SampleRange).end
            4 -> (receiver as SampleStats).min
            5 -> (receiver as SampleStats).max
            6 -> (receiver as SampleStats).average
            7 -> (receiver as SampleRange).start
            8 -> (receiver as SampleTrend).first
            9 -> (receiver as SampleTrend).last
            10 -> (receiver as SampleTrend).change
            else -> (receiver as SampleStats).total
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
