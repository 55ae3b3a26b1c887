/*
 * Renders the confirm text button of a date picker and, when clicked, applies the picked date to
 * one bound of the custom range by building an UpdateStateAction from the same four values.
 */
package app.deleterange

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.model.RangeState
import kotlin.jvm.internal.Ref

/**
 * Confirm button of a date picker dialog; applies the picked date
 * through [UpdateStateAction].
 */
@OptIn(ExperimentalMaterial3Api::class)
class ComposableContent(
    val delegateReference: Ref.ObjectRef<DatePickerState>,
    val state: MutableState<RangeState>,
    val fromSymbol: MutableState<Boolean>,
    val isStart: Boolean
) {

    @Composable
    operator fun invoke() {
        // The click action is recreated on each recomposition; the label is
        // ButtonContents.confirmFrom for the start bound and confirmTo for the end.
        TextButton(
            onClick = UpdateStateAction(delegateReference, state, fromSymbol, isStart),
            content = if (isStart) ButtonContents.confirmFrom else ButtonContents.confirmTo
        )
    }
}
