/*
 * Lays out the premium screen body for the padding it receives: an outer box with a background
 * image, and an inner box below the top padding that shows either BillingView or PremiumContent.
 * The choice follows showSubscriptions, a MutableState shared with the click handler made here;
 * once PremiumScreenShowSubscriptionsLambda sets it to true, the next run takes the BillingView
 * branch. Both boxes are built with the same sequence of composer calls, node setters and key-hash
 * checks.
 */
package com.quanoria.android.barometer.premium

import alignment.Alignments
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.*
import com.quanoria.android.barometer.altimeter.R
import composeutil.ComposeSupport
import composition.CompositionSupport
import defaults.ComposeDefaults
import graphics.PainterResources
import nodes.NodeSupport
import padding.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.Modifier

internal class PremiumScreenBodyLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val showSubscriptions: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, flags: Int) {
        // Every later call goes through this cast, so a composer of any other type throws
        // ClassCastException here.
        val composerHolder = composer as d_2

        @Suppress("NAME_SHADOWING")
        var flags = flags

        // When bits 0xe are all clear, they are filled from f(paddingValues): 0x4 if it returns
        // true, otherwise 0x2.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composerHolder.f(paddingValues)) 0x4 else 0x2
        }

        // The body is built unless flags masked with 0x5b equal 0x12 and C() returns true; flags
        // 0x14 masks to 0x10, so it always builds.
        if ((flags and 0x5b) != 0x12 || !composerHolder.C()) {
            val composeMarker = androidx.compose.runtime.e_2.a
            // Moves bits 4 to 6 of changed down to bits 1 to 3; changed 0x70 gives 0xe.
            val boxFlags = changed shr 3 and 0xe

            // Outer box: background image with the content box on top.
            composerHolder.c0(733328855)
            val alignment = Alignments.defaultAlignment
            val measurePolicy = androidx.compose.foundation.layout.f_2.c(alignment, false, composerHolder)
            composerHolder.c0(-1323940314)
            val keyHash = CompositionSupport.currentKeyHash(composerHolder)
            val localMap = composerHolder.o()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val content = androidx.compose.ui.layout.d_2.n(modifier)
            // Kotlin evaluates these infix calls left to right, and the result is 6 for every
            // boxFlags: with 0xe, shl 3 gives 0x70, shl 9 gives 0xE000, and the 0x1c00 mask clears
            // it. startContent then receives 6 shr 3 and 0x70, which is 0.
            val contentFlags = (boxFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            // Checked once and reused for the inner box; on failure invalidApplier is called and a
            // NullPointerException is thrown.
            val hasApplier = composerHolder.a is Applier<*>
            if (!hasApplier) {
                CompositionSupport.invalidApplier()
                throw NullPointerException()
            }
            composerHolder.f0()
            if (composerHolder.M) {
                composerHolder.n(nodeFactory)
            } else {
                composerHolder.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            ComposeSupport.setNodeValue(composerHolder, measurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d_2.e
            ComposeSupport.setNodeValue(composerHolder, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            // updateKeyHash runs only when M is true or F() differs from the current key hash.
            if (composerHolder.M || composerHolder.F() != keyHash) {
                NodeSupport.updateKeyHash(keyHash, composerHolder, keyHash, setKeyHash)
            }
            NodeSupport.startContent(contentFlags shr 3 and 0x70, content, SkippableUpdater(composerHolder), composerHolder, 2058660585)

            val background = PainterResources.painterResource(R.drawable.bg_premium_barometer, composerHolder)
            val imageScale = ComposeDefaults.imageScale
            val emptyModifier = EmptyModifier
            androidx.compose.foundation.e_2.c(background, null, q_2.d(emptyModifier), null, imageScale, 0.0f, null, composerHolder, 25016, 104)

            // Inner box below the top padding, holding either the billing view or the premium content.
            val innerModifier = q_2.d(
                u_2.a(
                    b_2.s(emptyModifier, 0f, paddingValues.calculateTopPadding(), 0f, 0f, 13),
                    paddingValues,
                ),
            )
            // Repeats the outer box sequence with the same group keys, reusing nodeFactory and the
            // three setters taken there.
            composerHolder.c0(733328855)
            val innerMeasurePolicy = androidx.compose.foundation.layout.f_2.c(alignment, false, composerHolder)
            composerHolder.c0(-1323940314)
            val innerKeyHash = CompositionSupport.currentKeyHash(composerHolder)
            val innerLocalMap = composerHolder.o()
            val innerContent = androidx.compose.ui.layout.d_2.n(innerModifier)
            if (!hasApplier) {
                CompositionSupport.invalidApplier()
                throw NullPointerException()
            }
            composerHolder.f0()
            if (composerHolder.M) {
                composerHolder.n(nodeFactory)
            } else {
                composerHolder.r0()
            }
            ComposeSupport.setNodeValue(composerHolder, innerMeasurePolicy, setMeasurePolicy)
            ComposeSupport.setNodeValue(composerHolder, innerLocalMap, setLocalMap)
            if (composerHolder.M || composerHolder.F() != innerKeyHash) {
                NodeSupport.updateKeyHash(innerKeyHash, composerHolder, innerKeyHash, setKeyHash)
            }
            NodeSupport.startContent(0, innerContent, SkippableUpdater(composerHolder), composerHolder, 2058660585)

            val showSubscriptions = showSubscriptions
            // Reading value during composition ties the branch to the state, so setting it to true
            // switches to BillingView on the next composition.
            if (showSubscriptions.value) {
                composerHolder.c0(1075818266)
                BillingView(null, composerHolder, 0, 1)
            } else {
                composerHolder.c0(1075818325)
                composerHolder.c0(1157296644)
                // A new PremiumScreenShowSubscriptionsLambda is made and passed to p0 only when
                // f(showSubscriptions) is true or F() returns ComposeDefaults.EMPTY; otherwise the
                // value from F() is used.
                val stateChanged = composerHolder.f(showSubscriptions)
                var onPremiumButtonClick = composerHolder.F()
                if (stateChanged || onPremiumButtonClick === ComposeDefaults.EMPTY) {
                    onPremiumButtonClick = PremiumScreenShowSubscriptionsLambda(showSubscriptions)
                    composerHolder.p0(onPremiumButtonClick)
                }
                composerHolder.u(false)
                @Suppress("UNCHECKED_CAST")
                PremiumContent(onPremiumButtonClick as () -> Unit, null, composerHolder, 0, 2)
            }
            // Called twice, once for each of the two boxes begun above, before the final u(false).
            NodeSupport.endGroups(composerHolder, false, false, true, false)
            NodeSupport.endGroups(composerHolder, false, false, true, false)
            composerHolder.u(false)
        } else {
            composerHolder.W()
        }
    }
}
