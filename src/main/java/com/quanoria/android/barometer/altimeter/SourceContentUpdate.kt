/*
 * Restarts SourceContent with the source, pressure, unit, formatter, onSave and modifier captured
 * at its first call, so Compose can recompose it alone.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import formatter.ValueFormatter
import runtimeutil.RuntimeUtil

internal class SourceContentUpdate(
    @JvmField
    public final val source: AltimeterSource,
    @JvmField
    public final val pressure: Float?,
    @JvmField
    public final val unit: PressureUnit,
    @JvmField
    public final val formatter: ValueFormatter,
    @JvmField
    public final val onSave: Function2<AltimeterSource, Float?, Unit>,
    @JvmField
    public final val modifier: Modifier,
    @JvmField
    public final val changed: Int,
    @JvmField
    public final val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        // Bit 0 is set on the stored flags before RuntimeUtil.updateChangedFlags; defaults is
        // passed as is and the incoming p1 is not used.
        SourceBottomSheetKt.SourceContent(this.source, this.pressure, this.unit, this.formatter, this.onSave, this.modifier, p0, RuntimeUtil.updateChangedFlags(this.changed or 1), this.defaults)
    }
}
