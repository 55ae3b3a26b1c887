/*
 * Coroutine body that runs to completion without suspending. A non-null range sets showDialog to
 * true, while a null range with the dialog showing sets it to false and launches a
 * ScrollToItemLambda for indexRef and index in scope. invoke builds a fresh instance through
 * create, runs it once and returns Unit whatever the body returns.
 */
package app.deleterange

import androidx.compose.runtime.MutableState
import app.ui.model.DateRangeUI
import com.google.android.gms.internal.measurement.x1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Shows the dialog while a range is set; once the range is cleared, hides it
 * and scrolls the list back to [index].
 */
class ToggleSelectionModeLambda(
    val range: DateRangeUI?,
    val scope: CoroutineScope,
    val showDialog: MutableState<Boolean>,
    val indexRef: Ref.ObjectRef<Any?>,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ToggleSelectionModeLambda(
            range,
            scope,
            showDialog,
            indexRef,
            index,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        val lambda = create(a as CoroutineScope, b as Continuation<*>) as ToggleSelectionModeLambda
        val result = Unit
        lambda.invokeSuspend(result)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Any?): Any? {
        x1_2.F(value)
        // Example: range null with showDialog true hides the dialog and starts one scroll; range
        // null with showDialog already false changes nothing and launches no scroll; a non-null
        // range sets true even if the dialog is already shown.
        if (range != null) {
            showDialog.value = true
        } else if (showDialog.value) {
            showDialog.value = false
            scope.launch(block = ScrollToItemLambda(indexRef, index, null) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }
}
