package com.telvilor.coreui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** True on screens at least 600 dp wide on their short side. */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** [px] pixels in dp on this screen. */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

/** A light band sweeping across, for placeholders of values that have not arrived. */
fun Modifier.shimmer(): Modifier = composed {
    val offset = rememberInfiniteTransition(label = "shimmer").animateFloat(
        0f, 1000f, infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart), label = "shimmer"
    )
    background(
        Brush.linearGradient(
            listOf(Color.LightGray.copy(alpha = 0.6f), Color.White.copy(alpha = 0.2f), Color.LightGray.copy(alpha = 0.6f)),
            start = Offset(offset.value - 500f, 0f),
            end = Offset(offset.value, 0f),
        )
    )
}

/**
 * One chip per option, the [selectedIndex] one marked. Choosing calls [onSelected] with its index;
 * while not [enabled] a tap calls [onDisabledClick] instead.
 */
@Composable
fun OptionSelector(
    selectedIndex: Int,
    enabled: Boolean,
    options: List<String>,
    onSelected: (Int) -> Unit,
    onDisabledClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        options.forEachIndexed { index, option ->
            FilterChip(
                selected = index == selectedIndex,
                onClick = { if (enabled) onSelected(index) else onDisabledClick() },
                label = { Text(option) },
            )
        }
    }
}

/** [title] and [text] with one button to close, shown while [show] is true. */
@Composable
fun InfoDialog(title: String, text: String, show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/**
 * A dialog with a text field that starts at [value]. Confirming hands the text to [onConfirm]
 * and closes; [neutralText], when given, adds a third button running [onNeutral].
 */
@Composable
fun InputDialog(
    title: String,
    description: String,
    hint: String,
    value: String,
    confirmText: String,
    cancelText: String,
    show: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    neutralText: String? = null,
    onNeutral: () -> Unit = {},
) {
    if (!show) return
    val text = remember(value) { mutableStateOf(value) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                onConfirm(text.value)
                onDismiss()
            }) { Text(confirmText) }
        },
        dismissButton = {
            Row {
                neutralText?.let { TextButton(onNeutral) { Text(it) } }
                TextButton(onDismiss) { Text(cancelText) }
            }
        },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(description)
                OutlinedTextField(
                    text.value, { text.value = it },
                    label = { Text(hint) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                )
            }
        },
    )
}
