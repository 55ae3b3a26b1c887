/*
 * Coroutine body that calls ListScrollState.scrollToItem with index on the state found in
 * indexRef.element. create copies indexRef and index into a fresh instance bound to the given
 * continuation, and invoke runs that copy starting from Unit. indexRef is read when the body runs,
 * so whatever element it holds at that moment is the list scrolled.
 */
package app.deleterange

import app.compose.lazy.ListScrollState
import com.google.android.gms.internal.measurement.x1_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Scrolls the list held in [indexRef] to [index].
 */
class ScrollToItemLambda(
    val indexRef: Ref.ObjectRef<Any?>,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScrollToItemLambda(indexRef, index, completion as Continuation<Any?>)
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        return (create(a as CoroutineScope, b as Continuation<*>) as ScrollToItemLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val prev = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                x1_2.F(value)
                val listState = indexRef.element as ListScrollState
                // label becomes 1 before the suspending call so a resume lands in branch 1 and
                // returns Unit instead of scrolling again; any label other than 0 or 1 throws
                // IllegalStateException.
                this.label = 1
                if (ListScrollState.scrollToItem(listState, index, this) === prev) return prev
            }

            1 -> x1_2.F(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
