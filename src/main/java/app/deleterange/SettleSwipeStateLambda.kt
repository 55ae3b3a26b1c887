/*
 * Behaves exactly like SettleDismissStateLambda: the body hands the state's anchoredState,
 * SwipeToDismissValue.Settled and the current lastVelocity value to a_2.c, returns
 * COROUTINE_SUSPENDED while that is pending and Unit afterwards. create binds state to a new
 * continuation and invoke runs it from Unit.
 */
package app.deleterange

import app.compose.material.SwipeToDismissState
import app.compose.material.SwipeToDismissValue
import com.google.android.gms.internal.measurement.x1_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Animates the swipe state back to Settled (resets the card position).
 */
class SettleSwipeStateLambda(
    val state: SwipeToDismissState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SettleSwipeStateLambda(state, completion as Continuation<Any?>)
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        return (create(a as CoroutineScope, b as Continuation<*>) as SettleSwipeStateLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val prev = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                x1_2.F(value)
                // Setting label to 1 first means a resume after suspension ends in branch 1 with
                // Unit rather than repeating the call; an unknown label throws
                // IllegalStateException.
                this.label = 1
                val anchoredState = state.anchoredState
                val animated = androidx.compose.material3.internal.a_2.c(
                    anchoredState,
                    SwipeToDismissValue.Settled,
                    anchoredState.lastVelocity.floatValue,
                    this
                )
                if (animated === prev) return prev
            }

            1 -> x1_2.F(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
