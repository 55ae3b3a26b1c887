/*
 * Coroutine body over one SwipeToDismissState: it passes the state's anchoredState,
 * SwipeToDismissValue.Settled and the anchored state's current lastVelocity value to a_2.c. It
 * returns COROUTINE_SUSPENDED while that call is pending and Unit once it completes. create
 * rebinds state to a new continuation, and invoke runs that copy starting from Unit.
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
 * Animates the dismiss state back to Settled (resets the card position).
 */
class SettleDismissStateLambda(
    val state: SwipeToDismissState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SettleDismissStateLambda(state, completion as Continuation<Any?>)
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        return (create(a as CoroutineScope, b as Continuation<*>) as SettleDismissStateLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val prev = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                x1_2.F(value)
                // label becomes 1 before the call so a resume lands in branch 1 and returns Unit
                // instead of issuing the call again; any label other than 0 or 1 throws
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
