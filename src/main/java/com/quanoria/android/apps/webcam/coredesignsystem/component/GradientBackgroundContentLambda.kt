/*
 * Builds a gradient background box around caller content. After the shared 0xb skip test it keeps
 * a GradientDrawWithCacheLambda made from the two color states, rebuilding it when f returns true
 * for either state or F() yields Composer.Empty, and wraps the q_2.d base modifier with it through
 * a_2.f. A TOP_START measure policy, the composite key hash, the o() result and a materializer
 * built from that draw modifier are set up before content runs. This class never reads the color
 * values; only the draw lambda does.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import alignment.Alignments
import androidx.compose.runtime.*
import androidx.compose.runtime.Composer.Companion as Sentinels
import kotlin.jvm.internal.Lambda
import outlined.ComposeOutlines
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import support.ComposeSupport
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import util.Utils

internal class GradientBackgroundContentLambda(
    startColor: MutableState<Any?>,
    endColor: MutableState<Any?>,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Read-only views of the constructor's MutableState arguments; here they are only handed to f
     * and to the draw lambda, never written.
     */
    @JvmField
    val startColorState: State<Any?> = startColor

    @JvmField
    val endColorState: State<Any?> = endColor

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && (composer as androidx.compose.runtime.d_2).C()) {
            composer.W()
        } else {
            val modifier = androidx.compose.foundation.layout.q_2.d(ModifierCompanion)
            val composerImpl = composer as androidx.compose.runtime.d_2

            // Remembered gradient drawing, recreated when either color state changes.
            composerImpl.c0(511388516)
            val startState = startColorState
            val startChanged = composerImpl.f(startState)
            val endState = endColorState
            // Boolean or does not short-circuit, so f is still called on the end state when
            // startChanged is already true.
            val invalid = startChanged or composerImpl.f(endState)
            var drawLambda = composerImpl.F()
            // Composer.Empty marks that no value is stored, so the first composition always builds
            // the draw lambda.
            if (invalid || drawLambda === Sentinels.Empty) {
                drawLambda = GradientDrawWithCacheLambda(startState, endState)
                composerImpl.p0(drawLambda)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            val drawModifier = androidx.compose.ui.draw.a_2.f(
                modifier,
                drawLambda as (androidx.compose.ui.draw.c_2) -> Any?
            )

            // Box layout node holding the content.
            composerImpl.c0(733328855)
            val measurePolicy = androidx.compose.foundation.layout.f_2.c(Alignments.TOP_START, false, composerImpl)
            composerImpl.c0(-1323940314)
            val compositeKeyHash = Utils.compositeKeyHash(composerImpl)
            val localMap = composerImpl.o()
            val factory = androidx.compose.ui.node.d_2.b
            val materializer = androidx.compose.ui.layout.d_2.n(drawModifier)
            // When a is not an Applier, invalidApplier is called and a NullPointerException
            // follows, so none of the node setup below runs.
            if (composerImpl.a !is Applier) {
                Utils.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.M) {
                composerImpl.n(factory)
            } else {
                composerImpl.r0()
            }
            ComposeSupport.set(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f)
            ComposeSupport.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
            if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
                ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOutlines.invokeMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // For example changed 0x1c00 gives (0x1c00 shr 9) and 0xe = 0xe, while changed 0x200
            // gives 1 and 0xe = 0.
            content(composerImpl, (changed shr 9) and 0xe)
            // With the earlier u(false), five u calls, including this single u(true), follow three
            // c0 calls; keep their count and order when editing.
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)
        }
    }
}
