/*
 * Hand-coded coroutine state machine for a suspend lambda that runs in a ProduceStateScope. It
 * builds a snapshotFlow from a TransitionLambda over the transition and collects it with a kind-0
 * FlowStepCollector, which writes the predicate's result into the produced state. invoke makes a
 * fresh instance through create and then runs invokeSuspend. Step 0 starts collection; if
 * collection suspends, the later resume lands in step 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectionSuspendLambda(
    val transition: Transition<*>,
    val predicateState: MutableState<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once collection has started; any other value makes
     * invokeSuspend throw.
     */
    var label = 0
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call gets its own instance, so label and scope are never shared between runs.
        val lambda = CollectionSuspendLambda(transition, predicateState, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ProduceStateScope<*>, p2 as Continuation<*>) as CollectionSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val producer = scope as ProduceStateScope<*>
                val transition = this.transition
                val flow = snapshotFlow(TransitionLambda(transition, 0))
                val collector = FlowStepCollector(producer, transition, predicateState, 0)
                // Set before collection starts, so a resume after suspension takes branch 1 rather
                // than restarting the collection.
                label = 1
                // Collection resumes this lambda with label 1 when it completes
                val collect: suspend () -> Unit = { flow.collect(collector) }
                if (collect.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
