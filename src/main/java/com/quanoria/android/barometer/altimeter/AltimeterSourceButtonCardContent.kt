/*
 * Fills a source button's card with one label: inside a box aligned by Alignments.labelAlignment,
 * it shows the source's display name in the theme's label style with FontWeight.labelWeight. The
 * box node is set up in a fixed order: the measure policy from startBox, then locals, then the
 * composite key hash, then the materialized modifier. endGroups runs last, after the text.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.quanoria.android.barometer.altimeter

import alignments.Alignments
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.a1_2
import androidx.compose.material3.g1_2
import androidx.compose.runtime.*
import boxhelpers.startBox
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import composables.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import composerhelpers.endGroups
import composerhelpers.invokeMaterialized
import composerhelpers.updateCompositeKeyHash
import composition.updaterSet
import fonts.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import typography.Typography
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import util.displayName

internal class AltimeterSourceButtonCardContent(
    private val source: AltimeterSource,
) : (ColumnScope, Composer, Int) -> Unit {
    // Card content
    override fun invoke(card: ColumnScope, composer: Composer, p1: Int) {
        // Here the mask is 0x51 and the test value is 16. p1 = 16 gives 16 and reaches C, while p1
        // = 17 gives 17 and the label is always drawn.
        if (p1 and 0x51 == 16 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).W()
        } else {
            // The box starts from an empty Modifier, goes through q_2.d, and then receives 12
            // through b_2.p. The card's ColumnScope is not used.
            val boxModifier = b_2.p(q_2.d(EmptyModifier), 12)
            val alignment = Alignments.labelAlignment
            val composerImpl = composer as ComposerImpl
            // startBox receives the keys 733328855 and -1323940314, the same numbers the padded
            // screen content passes to c0 one at a time.
            val measurePolicy = startBox(composerImpl, 733328855, alignment, false, composerImpl, -1323940314)
            val compositeKeyHash = currentCompositeKeyHash(composerImpl)
            val localMap = composerImpl.o()
            val factory = androidx.compose.ui.node.d_2.b
            val materialized = androidx.compose.ui.layout.d_2.n(boxModifier)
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
            // The hash is written only when M is true or when F() differs from the current
            // composite key hash.
            if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            invokeMaterialized(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val label = source.displayName()
            // The value read through l(g1_2.a) is cast to Typography, and the cast throws if that
            // value has another type.
            val style = (composerImpl.l(g1_2.a) as Typography).labelStyle
            // Only the label, FontWeight.labelWeight and style are set here. The remaining
            // arguments are nulls, zeros or false, with the flag words 196608, 0 and 65502.
            a1_2.b(
                label, null, 0L, 0L, null, FontWeight.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composerImpl, 196608, 0, 65502
            )
            // endGroups receives false, true, false, false, the same pattern as the four u calls
            // that end the padded screen content.
            endGroups(composerImpl, false, true, false, false)
        }
    }
}
