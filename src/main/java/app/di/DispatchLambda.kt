/*
 * Provides one Function0 implementation with four actions: allocating an array sized to a list of
 * flows, setting a boolean flag, resuming a suspended continuation with Unit, or interpolating
 * between the two components of a color state's point.
 */
package app.di

import androidx.compose.ui.graphics.lerp
import app.barometer.ui.ColorState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

// Several no-argument callbacks share this class; kind selects which one runs on target.
class DispatchLambda(private val target: Any?, private val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (kind) {
            // Holds one null slot per flow, so its length matches the input array, e.g. three
            // flows give a three-slot array.
            0 -> return arrayOfNulls<Any?>((target as Array<Flow<*>>).size)
            1 -> {
                (target as Ref.BooleanRef).element = true
                return Unit
            }
            2 -> {
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            else -> {
                val point = (target as ColorState).point
                return lerp(point.x, point.y, H.y_2.b.a(0.0f))
            }
        }
    }
}
