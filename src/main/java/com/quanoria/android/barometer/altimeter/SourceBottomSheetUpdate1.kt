/*
 * Restarts SourceBottomSheet with the arguments captured when it was first called, so Compose can
 * recompose that sheet without its caller. The incoming p1 is ignored.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import formatter.ValueFormatter
import runtimeutil.RuntimeUtil

internal class SourceBottomSheetUpdate1(
    @JvmField
    public val isVisible: Boolean,
    @JvmField
    public val source: AltimeterSource,
    @JvmField
    public final val pressure: Float?,
    @JvmField
    public final val unit: PressureUnit,
    @JvmField
    public final val formatter: ValueFormatter,
    @JvmField
    public final val onSave: Function2<AltimeterSource, Float?, Unit>,
    @JvmField
    public final val onDismiss: Function0<Unit>,
    @JvmField
    public final val modifier: Modifier,
    @JvmField
    public final val changed: Int,
    @JvmField
    public final val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        // The stored flags get bit 0 set before RuntimeUtil.updateChangedFlags, while defaults
        // passes through unchanged; for changed 6 the value handed on is derived from 7.
        SourceBottomSheetKt.SourceBottomSheet(this.isVisible, this.source, this.pressure, this.unit, this.formatter, this.onSave, this.onDismiss, this.modifier, p0, RuntimeUtil.updateChangedFlags(this.changed or 1), this.defaults)
    }
}
