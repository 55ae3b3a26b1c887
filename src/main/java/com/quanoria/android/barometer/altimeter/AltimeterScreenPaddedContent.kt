/*
 * Lays out the altimeter screen body for the given innerPadding. It builds a modifier from the
 * stored modifier and innerPadding, emits one layout node with that modifier and
 * Alignments.contentAlignment, and places AdsContainer inside it. The content of AdsContainer is
 * an AltimeterScreenContent built from the same stored state, units, formatter and callbacks. The
 * stored changed mask is forwarded into that content, while the p1 flags decide whether anything
 * is built at all.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.quanoria.android.barometer.altimeter

import alignments.Alignments
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.*
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.uiads.AdsContainer
import composables.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import composerhelpers.updateCompositeKeyHash
import composition.updaterSet
import formatting.ValueFormatter
import lambdas.composableLambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import uistate.AltimeterUiState

internal class AltimeterScreenPaddedContent(
    private val modifier: Modifier,
    private val state: AltimeterUiState,
    private val pressureUnit: PressureUnit,
    private val unit: MeasurementUnit,
    private val formatter: ValueFormatter,
    private val onSourceSelected: (AltimeterSource, Float?) -> Unit,
    private val onUnitSelected: (MeasurementUnit) -> Unit,
    private val changed: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, p1: Int) {
        var dirty = p1
        // The bits under mask 14 describe innerPadding. Only when they are all 0 is the composer
        // asked through f, and its answer adds 4 or 2, so p1 = 0 becomes 4 or 2.
        if (p1 and 14 == 0) {
            dirty = p1 or if ((composer as ComposerImpl).f(innerPadding)) 4 else 2
        }
        // The node is built unless dirty masked with 91 equals 18 and C returns true. For example,
        // dirty = 2 gives 2, which is not 18, so the node is always built, while dirty = 18 gives
        // 18 and defers to C.
        if (dirty and 91 != 18 || !(composer as ComposerImpl).C()) {
            // The chain starts from the stored modifier and passes innerPadding's top padding,
            // with zero on the other three sides, to b_2.s. It then passes the whole innerPadding
            // to u_2.a and wraps the result in q_2.d.
            val spaceModifier = q_2.d(
                u_2.a(b_2.s(modifier, 0.0f, innerPadding.calculateTopPadding(), 0.0f, 0.0f, 13), innerPadding)
            )
            val composerImpl = composer as ComposerImpl
            // emits the layout node that hosts the ads container
            composerImpl.c0(733328855)
            val measurePolicy = f_2.c(Alignments.contentAlignment, false, composerImpl)
            composerImpl.c0(-1323940314)
            val compositeKeyHash = currentCompositeKeyHash(composerImpl)
            val localMap = composerImpl.o()
            val factory = androidx.compose.ui.node.d_2.b
            val materialized = androidx.compose.ui.layout.d_2.n(spaceModifier)
            if (composerImpl.a !is Applier) {
                invalidApplier()
            }
            composerImpl.f0()
            if (composerImpl.M) {
                composerImpl.n(factory)
            } else {
                composerImpl.r0()
            }
            updaterSet(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f)
            updaterSet(composerImpl, localMap, androidx.compose.ui.node.d_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
            // The composite key hash read earlier is written to the node only when M is true or
            // when F() differs from it. Otherwise the node keeps its stored hash.
            if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            // materialized is the result of d_2.n on spaceModifier, and it is invoked only after
            // the measure policy, locals and key hash have been set.
            materialized.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.c0(2058660585)
            // AdsContainer receives the fixed flags 6 and 2 and a null argument. Its content
            // lambda is keyed 1579340096 and carries the stored changed mask rather than p1.
            AdsContainer(
                6,
                2,
                composerImpl,
                null,
                composableLambda(
                    composerImpl,
                    1579340096,
                    AltimeterScreenContent(
                        state,
                        pressureUnit,
                        unit,
                        formatter,
                        onSourceSelected,
                        onUnitSelected,
                        changed
                    )
                )
            )
            // The branch ends with four u calls (false, true, false, false), as many as the three
            // c0 calls plus the f0 call made earlier. Changing one side without the other alters
            // that balance.
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)
        } else {
            (composer as ComposerImpl).W()
        }
    }
}
