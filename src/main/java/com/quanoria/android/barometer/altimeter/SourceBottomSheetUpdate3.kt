/*
 * Re-runs SourceBottomSheet from fields captured at the first call, so Compose can restart the
 * sheet on its own. Unlike the other update class, its fields are plain properties rather than JVM
 * fields.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import formatter.ValueFormatter
import runtimeutil.RuntimeUtil

internal class SourceBottomSheetUpdate3(
    public final val isVisible: Boolean,
    public final val source: AltimeterSource,
    public final val pressure: Float?,
    public final val unit: PressureUnit,
    public final val formatter: ValueFormatter,
    public final val onSave: Function2<AltimeterSource, Float?, Unit>,
    public final val onDismiss: Function0<Unit>,
    public final val modifier: Modifier,
    public final val changed: Int,
    public final val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int) {
        // Only p0 is taken from the call; the composer flags come from the stored changed with bit
        // 0 forced on and passed through RuntimeUtil.updateChangedFlags.
        SourceBottomSheetKt.SourceBottomSheet(
            this.isVisible,
            this.source,
            this.pressure,
            this.unit,
            this.formatter,
            this.onSave,
            this.onDismiss,
            this.modifier,
            p0,
            RuntimeUtil.updateChangedFlags(this.changed or 1),
            this.defaults,
        )
        return
    }
}
