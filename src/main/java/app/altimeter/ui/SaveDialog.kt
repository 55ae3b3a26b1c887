/*
 * A dialog that collects a well-being choice (one of the MeasurementSource entries) and free-text
 * notes before a save. Both values live in remembered state, so they survive recompositions while
 * the dialog shows. Because the body returns before any remember call when show is false, that
 * state leaves the composition when the dialog hides, and each opening starts with no choice and
 * empty notes.
 */
package app.altimeter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.MeasurementSource
import com.telvilor.coreui.R

/**
 * Asks how the user feels and for notes before a measurement is saved. Save is offered once a
 * well-being is chosen and hands notes and well-being to [onSave], then closes.
 */
@Composable
fun SaveDialog(show: Boolean, onSave: (String, MeasurementSource) -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    val wellBeing = remember { mutableStateOf<MeasurementSource?>(null) }
    val notes = remember { mutableStateOf("") }
    // Labels are picked by moods[mood.ordinal], so this list must follow MeasurementSource's entry
    // order, and any entry with ordinal 5 or more would have no label and throw.
    val moods = listOf(R.string.mood_1, R.string.mood_2, R.string.mood_3, R.string.mood_4, R.string.mood_5)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                // The elvis return leaves only the click lambda, skipping both calls. onSave runs
                // before onDismiss so it receives the values while the dialog is still up.
                onSave(notes.value, wellBeing.value ?: return@TextButton)
                onDismiss()
            }, enabled = wellBeing.value != null) { SaveButtonContent() }
        },
        dismissButton = { TextButton(onDismiss) { CancelButtonContent() } },
        title = { Text(stringResource(R.string.how_do_you_feel)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // One row per entry; the row and its radio button set the same state, so tapping
                // either the label or the button selects that well-being.
                MeasurementSource.entries.forEach { mood ->
                    Row(
                        Modifier.selectable(wellBeing.value == mood, onClick = { wellBeing.value = mood }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(wellBeing.value == mood, onClick = { wellBeing.value = mood })
                        Text(stringResource(moods[mood.ordinal]))
                    }
                }
                // The notes may stay empty, in which case onSave receives an empty string.
                OutlinedTextField(notes.value, { notes.value = it }, label = { Text(stringResource(R.string.notes)) })
            }
        },
    )
}
