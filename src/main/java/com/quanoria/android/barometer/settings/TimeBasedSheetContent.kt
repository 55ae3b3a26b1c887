/*
 * Column-scoped content lambda that paints a gradient behind a Box and shows
 * TimeBasedPickerContent inside it, passing on the captured notification, callbacks and formatter.
 * When the incoming flags mark the inputs as unchanged and the composer is skipping, it skips the
 * whole group and keeps the previous output.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import model.TimeBasedNotificationUI
import format.ValueFormatter
import theme.GradientColors

private class TimeBasedSheetContent(
    val notification: TimeBasedNotificationUI,
    val onSave: (TimeBasedNotificationUI) -> Unit,
    val onDelete: (TimeBasedNotificationUI) -> Unit,
    val onChange: (TimeBasedNotificationUI) -> Unit,
    val onDismiss: () -> Unit,
    val formatter: ValueFormatter,
    val changed: Int,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        p2: Composer?,
        p3: Int,
    ) {
        if (((p3 and 0x51) == 16) && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            // drawWithCache keeps the brush until the draw size changes, and the rectangle fills
            // the whole box behind its content.
            val backgroundGradient = Modifier.drawWithCache {
                onDrawBehind {
                    drawRect(ComponentBrushes.gradientBrush(size, GradientColors.start, GradientColors.end))
                }
            }

            Box(backgroundGradient, contentAlignment = Alignment.TopStart) {
                // The changed argument is repacked from the captured flags, using shifts of 3 and
                // 6 bits and ORing in the constant 0x40008. For changed = 0x80, changed shr 3 and
                // 0x70 gives 0x10, and the other terms give 0, so the result is 0x40018. The last
                // argument is fixed at 64.
                TimeBasedPickerContent(
                    notification,
                    onSave,
                    onDelete,
                    onChange,
                    onDismiss,
                    formatter,
                    Modifier,
                    p2,
                    (changed shr 3 and 0x70) or 0x40008 or (changed shr 3 and 0x380) or
                            (changed shr 3 and 0x1C00) or (changed shr 6 and 0xE000),
                    64
                )
            }
        }
    }
}
