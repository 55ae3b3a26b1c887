package app.deleterange

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

/**
 * An invokable wrapper around the passed [DatePickerState] reference
 * that displays a [DatePicker] for it, without the mode toggle.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AlertsViewModel(val delegateReference: Ref.ObjectRef<DatePickerState>) {

    @Composable
    operator fun invoke() {
        // Reads element on each composition; reassigning the reference alone does not trigger
        // recomposition, so the picker keeps the old state until recomposed.
        DatePicker(
            state = delegateReference.element,
            showModeToggle = false
        )
    }
}
