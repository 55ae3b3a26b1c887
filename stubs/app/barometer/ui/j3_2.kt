// Replacement for the shrunken name app.barometer.ui.j3_2: androidx.compose.material3 ModalBottomSheet (a) and rememberModalBottomSheetState (f); hands on to them.
@file:Suppress("UNCHECKED_CAST")

package app.barometer.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import y0.asFunction

object j3_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded = true): the constant the shrinker took out of the call. */
    @JvmStatic
    fun f(unused: Any?, composer: Composer, changed: Int, defaults: Int): SheetState =
        composeValue(composer) { rememberModalBottomSheetState(skipPartiallyExpanded = true) }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
     * tonalElevation, scrimColor, dragHandle, content); the arguments that [defaults] marks take the library's
     * defaults, as do the gesture switch, window insets and properties (material3 1.3 has no gesture switch).
     */
    @JvmStatic
    fun a(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
        dragHandle: (@Composable () -> Unit)?, windowInsets: Any?, properties: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        val container = if (defaults.isDefault(6)) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong())
        ModalBottomSheet(
            onDismissRequest, modifier ?: Modifier, sheetState,
            if (defaults.isDefault(3)) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            if (defaults.isDefault(5)) BottomSheetDefaults.ExpandedShape else shape!!,
            container,
            if (defaults.isDefault(7)) contentColorFor(container) else Color(contentColor.toULong()),
            if (defaults.isDefault(8)) BottomSheetDefaults.Elevation else tonalElevation.dp,
            if (defaults.isDefault(9)) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
            if (defaults.isDefault(10)) ({ BottomSheetDefaults.DragHandle() }) else dragHandle,
            content = content.asFunction<@Composable ColumnScope.() -> Unit>(),
        )
    }
}
