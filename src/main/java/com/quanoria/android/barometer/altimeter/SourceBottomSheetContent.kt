/*
 * Draws the bottom sheet's body as a box painted with a gradient from ThemeColors.gradientStart to
 * gradientEnd, holding SourceContent for the captured source, pressure, unit and formatter. The
 * box node is emitted by hand through the composer, so every group and node started here has to be
 * closed by the final endGroups call. Saving runs as a coroutine in scope that calls onSave, then
 * hides sheetState, then calls onDismiss.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import composerutil.ComposerUtil
import formatter.ValueFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layoutdefaults.LayoutDefaults
import nodeutil.NodeUtil
import runtimeutil.RuntimeUtil
import theme.ThemeColors

/**
 * Holds the values captured from the enclosing sheet call; changed is that caller's flag word,
 * which invoke shifts and masks before handing it on.
 */
internal class SourceBottomSheetContent(
    @JvmField
    public val source: AltimeterSource,
    @JvmField
    public final val pressure: Float?,
    @JvmField
    public final val unit: PressureUnit,
    @JvmField
    public final val formatter: ValueFormatter,
    @JvmField
    public final val changed: Int,
    @JvmField
    public final val scope: CoroutineScope,
    @JvmField
    public final val onSave: Function2<AltimeterSource, Float?, Unit>,
    @JvmField
    public final val sheetState: SheetState,
    @JvmField
    public final val onDismiss: Function0<Unit>
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p0: ColumnScope, p1: Composer?, p2: Int) {
        // The body is skipped only when p2 masked with 81 equals 16 and the composer reports that
        // it may skip; any other flag pattern recomposes everything.
        if ((p2 and 81) == 16 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            val composer: Composer = p1!!
            // drawWithCache rebuilds the brush from the current size, so the gradient spans the
            // whole box after a resize.
            val modifier: Modifier = Modifier.drawWithCache {
                onDrawBehind {
                    drawRect(ComponentBrushes.gradientBrush(size, ThemeColors.gradientStart, ThemeColors.gradientEnd))
                }
            }

            // Box layout holding the source content.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(LayoutDefaults.boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = ComposerUtil.currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            // A node can only be emitted when the applier is an Applier; otherwise invalidApplier
            // runs and the throw stops composition.
            if (composer.applier !is Applier<*>) {
                ComposerUtil.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeUtil.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            RuntimeUtil.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written on insertion or when it differs from the remembered value, so an
            // unchanged recomposition skips the setter.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUtil.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Saves the selection, then hides the sheet and dismisses it.
            val saveAndHide: Function2<AltimeterSource, Float?, Unit> = { selected, value ->
                scope.launch {
                    onSave(selected, value)
                    // hide suspends until the sheet has finished hiding, so onDismiss runs only
                    // afterwards, and not at all if the coroutine is cancelled first.
                    sheetState.hide()
                    onDismiss()
                }
            }
            // Shifting drops the lowest three bits of the caller's flags; for example changed 0x78
            // gives 15, the masks below keep 14, 0 and 0, and adding 0x1000 yields 0x100E.
            val shiftedChanged: Int = this.changed shr 3
            SourceBottomSheetKt.SourceContent(
                this.source,
                this.pressure,
                this.unit,
                this.formatter,
                saveAndHide,
                null,
                composer,
                (shiftedChanged and 0xe) or 0x1000 or (shiftedChanged and 0x70) or (shiftedChanged and 0x380),
                32
            )
            // Ends the groups and node opened above; every start call on this path needs its
            // matching end here.
            NodeUtil.endGroups(composer, false, true, false, false)
        }
    }
}
