// The app's R8-merged holder g_2: its dialogs, list items, comparison sheet and API result mapping; its library members hand on (painterResource, Glance Row and theme).
@file:Suppress("UNCHECKED_CAST")

package com.facebook.appevents

import y0.asFunction

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Alignment
import app.error.ResultState
import app.ui.model.BarometricDataUI
import app.ui.model.ComparisonDataUI

object g_2 {
    private val painter: @Composable (Int) -> Painter = { painterResource(it) }

    /** painterResource(id), for callers that hand in the composer. */
    @JvmStatic
    fun B(id: Int, composer: Composer): Painter =
        (painter.asFunction<Function3<Any?, Any?, Any?, Any?>>()).invoke(id, composer, 0) as Painter

    /**
     * A data source's result as the repositories hand it on: the account data source has already
     * turned the server's answer into a result (its body, empty, or the mapped error).
     */
    @JvmStatic
    fun <T> H(result: ResultState<T>): ResultState<T> = result

    private val row: @Composable (GlanceModifier, Int, Int, Function3<androidx.glance.layout.RowScope, Composer, Int, Unit>) -> Unit =
        { modifier, horizontal, vertical, content ->
            androidx.glance.layout.Row(
                modifier,
                when (horizontal) { 0 -> Alignment.Horizontal.Start; 1 -> Alignment.Horizontal.CenterHorizontally; else -> Alignment.Horizontal.End },
                when (vertical) { 0 -> Alignment.Vertical.Top; 1 -> Alignment.Vertical.CenterVertically; else -> Alignment.Vertical.Bottom },
                { content(this, currentComposer, 0) },
            )
        }

    /** Glance Row (called with the composer and the changed and default masks). */
    @JvmStatic
    fun m(modifier: GlanceModifier?, horizontalAlignment: Int, verticalAlignment: Int, content: Any, composer: Composer, changed: Int, defaults: Int) {
        (row.asFunction<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>())
            .invoke(modifier ?: GlanceModifier, horizontalAlignment, verticalAlignment, content, composer, changed and 1)
    }

    private val theme: @Composable (ColorProviders, @Composable () -> Unit) -> Unit = { colors, content ->
        GlanceTheme(colors, content)
    }

    /** GlanceTheme(colors, content). */
    @JvmStatic
    fun i(colors: ColorProviders, content: Any, composer: Composer, changed: Int) {
        (theme.asFunction<Function4<Any?, Any?, Any?, Any?, Any?>>()).invoke(colors, content, composer, changed and 1)
    }

    /** Permission dialog shown while checked: the button runs onCheckedChanged, dismissing runs onClick. */
    @JvmStatic
    @Composable
    fun f(
        title: String,
        message: String,
        checked: Boolean,
        onCheckedChanged: () -> Unit,
        onClick: () -> Unit,
        buttonText: String,
    ) {
        if (checked) {
            AlertDialog(
                onDismissRequest = onClick,
                confirmButton = { TextButton(onClick = onCheckedChanged) { Text(buttonText) } },
                dismissButton = { TextButton(onClick = onClick) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(title) },
                text = { Text(message) },
            )
        }
    }

    /** Help dialog shown while show is true; OK and dismissing run onDismiss. */
    @JvmStatic
    @Composable
    fun j(title: String, message: String, show: Boolean, onDismiss: () -> Unit) {
        if (show) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
                title = { Text(title) },
                text = { Text(message) },
            )
        }
    }

    private val confirmDialog: @Composable (String, Boolean, () -> Unit, () -> Unit) -> Unit = { message, show, onConfirm, onCancel ->
        if (show) {
            AlertDialog(
                onDismissRequest = onCancel,
                confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } },
                text = { Text(message) },
            )
        }
    }

    /** Confirmation dialog shown while show is true. */
    @JvmStatic
    @Composable
    fun g(message: String, show: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit) = confirmDialog(message, show, onConfirm, onCancel)

    /** Confirmation dialog shown while show is true, for callers that hand in the composer. */
    @JvmStatic
    @JvmName("gWithComposer")
    fun g(message: String, show: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) {
        (confirmDialog.asFunction<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>())
            .invoke(message, show, onConfirm, onCancel, composer, changed and 1)
    }

    /** Information dialog shown while show is true; OK and dismissing run onDismiss. */
    @JvmStatic
    @Composable
    fun k(message: String, show: Boolean, onDismiss: () -> Unit) {
        if (show) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
                text = { Text(message) },
            )
        }
    }

    /** Confirmation dialog with a title and text shown while show is true; both buttons also dismiss. */
    @JvmStatic
    @Composable
    fun p(title: String, text: String, show: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onDismissRequest: () -> Unit) {
        if (show) {
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = { TextButton(onClick = { onConfirm(); onDismissRequest() }) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton(onClick = { onCancel(); onDismissRequest() }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(title) },
                text = { Text(text) },
            )
        }
    }

    /** Text input dialog shown while show is true; confirming hands the text on, then dismisses. */
    @JvmStatic
    @Composable
    fun o(
        title: String,
        initial: String,
        confirmText: String,
        cancelText: String,
        show: Boolean,
        onConfirm: (String) -> Unit,
        onDismiss: () -> Unit,
        keyboardType: KeyboardType,
    ) {
        if (show) {
            var text by remember { mutableStateOf(initial) }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = {
                        onConfirm(text)
                        onDismiss()
                    }) { Text(confirmText) }
                },
                dismissButton = { TextButton(onClick = onDismiss) { Text(cancelText) } },
                title = { Text(title) },
                text = {
                    OutlinedTextField(
                        value = text,
                        onValueChange = { text = it },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    )
                },
            )
        }
    }

    private val item: @Composable (Any, (Any?) -> Unit, Modifier) -> Unit = { item, onClick, modifier ->
        Card(modifier.fillMaxWidth().padding(8.dp).clickable { onClick(item) }) {
            Column(Modifier.padding(16.dp)) {
                when (item) {
                    is BarometricDataUI -> {
                        Text(item.week)
                        Text("${item.max}  ${item.min}  ${item.avg}")
                    }
                    is ComparisonDataUI -> {
                        Text(item.timePeriod)
                        Text("${item.maxValue}  ${item.minValue}  ${item.average}")
                    }
                    else -> Text(item.toString())
                }
            }
        }
    }

    /** Card of one period (its title, max, min and average); a tap reports the item. */
    @JvmStatic
    fun e(item: Any, onClick: (Any?) -> Unit, action: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        (this.item.asFunction<Function5<Any?, Any?, Any?, Any?, Any?, Any?>>())
            .invoke(item, onClick, modifier ?: Modifier, composer, changed and 1)
    }

    /**
     * Comparison sheet: select-all or deselect-all, then one row per item with its check box; a
     * tap on a row reports the item, a check box reports the item with its new state.
     */
    @JvmStatic
    @Composable
    fun <T> d(
        items: List<T>,
        allSelected: Boolean,
        onTap: (T) -> Unit,
        onCheckedChange: (T, Boolean) -> Unit,
        onSelectAll: () -> Unit,
        onDeselectAll: () -> Unit,
        pressureUnit: Any?,
        config: Any?,
        modifier: Modifier?,
    ) {
        Column(modifier ?: Modifier) {
            TextButton(onClick = if (allSelected) onDeselectAll else onSelectAll) {
                Text(stringResource(if (allSelected) com.quanoria.android.barometer.altimeter.R.string.deselect_all else com.quanoria.android.barometer.altimeter.R.string.select_all))
            }
            for (entry in items) {
                val checked = (entry as? ComparisonDataUI)?.isOn ?: false
                Row(Modifier.fillMaxWidth().clickable { onTap(entry) }.padding(8.dp)) {
                    Checkbox(checked = checked, onCheckedChange = { onCheckedChange(entry, it) })
                    Text(if (entry is ComparisonDataUI) entry.timePeriod else entry.toString(), Modifier.padding(top = 12.dp))
                }
            }
        }
    }
}
