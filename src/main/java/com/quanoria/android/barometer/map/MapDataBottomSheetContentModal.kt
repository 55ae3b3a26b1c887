/*
 * Draws the bottom-sheet body for one MapDataUiState inside a layout node with a gradient
 * background. invoke either takes the early W() path or builds the outer node, then picks a branch
 * by state. Loaded data goes to MapDataContent, with viewModel::onSave as the save action. Loading
 * builds a nested column that holds a LoadingIndicator. Empty, and any other state, emit nothing
 * beyond their own c0 key. Both nodes share the same factory, setter values and applier check, and
 * every branch falls through to one closing sequence.
 */
package com.quanoria.android.barometer.map

import a2.w_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.*
import androidx.compose.ui.draw.*
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.apps.webcam.coredesignsystem.component.gradientBrush
import gf.e0_2
import h7.c_2
import i0.k_2
import i1.i_2
import mapstate.MapDataEmpty
import mapstate.MapDataLoaded
import mapstate.MapDataLoading
import mapstate.MapDataUiState
import n1.r_2
import p1.g_2
import theme.AppColors
import uk.p_2
import y0.b1_2
import y0.f_2
import y0.r0_2

internal class MapDataBottomSheetContentModal(
    private val uiState: MapDataUiState,
    private val viewModel: MapDataViewModel,
) : (k_2, f_2, Int) -> Unit {

    override fun invoke(
        scope: k_2,
        composer: f_2,
        intValue: Int,
    ) {
        // The W() path is taken only when intValue masked by 0x51 equals 16 and C() also returns
        // true. For example, 16 reaches the C() check, while 17 masks to 17 and always builds the
        // content.
        if ((intValue and 0x51) == 16 && (composer as androidx.compose.runtime.d_2).C()) {
            (composer as androidx.compose.runtime.d_2).W()
        } else {
            val modifier = i_2.c
            // The brush is rebuilt inside the draw callback from drawScope.h(), running from
            // AppColors.gradientStart to AppColors.gradientEnd.
            val backgroundModifier = androidx.compose.ui.draw.a_2.f(modifier) { cacheScope: androidx.compose.ui.draw.c_2 ->
                cacheScope.a { drawScope: g_2 ->
                    g_2.V(drawScope, gradientBrush(drawScope.h(), AppColors.gradientStart, AppColors.gradientEnd), 0L, 0L, 0.0f, null, 126)
                }
            }
            val composerImpl = composer as androidx.compose.runtime.d_2

            // Layout node with the gradient background
            composerImpl.c0(733328855)
            val measurePolicy: w_2 = androidx.compose.foundation.layout.f_2.c(c_2.e, false, composerImpl)
            composerImpl.c0(-1323940314)
            val currentCompositeKeyHash = p_2.U(composerImpl)
            val currentCompositionLocalMap: r0_2 = composerImpl.o()
            val factory = androidx.compose.ui.node.d_2.b
            val content = androidx.compose.ui.layout.d_2.n(backgroundModifier)
            // Computed once and reused by the inner column. When the applier is not a y0.c_2,
            // p_2.a0() runs before the node is set up.
            val validApplier = composerImpl.a is y0.c_2
            if (!validApplier) {
                p_2.a0()
            }
            composerImpl.f0()
            // M chooses between creating the node through factory and calling r0(), and both nodes
            // follow the same rule.
            if (composerImpl.M) {
                composerImpl.n(factory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            e0_2.E(composerImpl, measurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = androidx.compose.ui.node.d_2.e
            e0_2.E(composerImpl, currentCompositionLocalMap, setCompositionLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
            // The a3.e_2.o call is made only on the M path or when F() differs from the hash just
            // computed, so an unchanged hash skips it.
            if (composerImpl.M || composerImpl.F() != currentCompositeKeyHash) {
                a3.e_2.o(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            a3.e_2.p(0, content, b1_2(composerImpl), composerImpl, 2058660585)

            // Each branch passes its own constant to c0, so Empty and the fallback still get
            // distinct keys even though they add nothing else.
            when (uiState) {
                is MapDataLoaded -> {
                    composerImpl.c0(-1618688989)
                    // Passes a null modifier and the flags 8 and 4. This is the same callee that
                    // MapDataContentLambda2 calls again.
                    MapDataContent(uiState.data, viewModel::onSave, null, composerImpl, 8, 4)
                }
                MapDataEmpty -> {
                    composerImpl.c0(-1618688777)
                }
                MapDataLoading -> {
                    composerImpl.c0(-1618688732)

                    // Centered column holding the loading indicator
                    val columnModifier = q_2.f(q_2.g(modifier, 226f))
                    val horizontalAlignment = c_2.M
                    val verticalArrangement = androidx.compose.foundation.layout.a_2.e
                    composerImpl.c0(-483455358)
                    val columnMeasurePolicy: w_2 = h_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                    composerImpl.c0(-1323940314)
                    val columnKeyHash = p_2.U(composerImpl)
                    val columnLocalMap: r0_2 = composerImpl.o()
                    val columnContent = androidx.compose.ui.layout.d_2.n(columnModifier)
                    // Reuses the applier result from the outer node instead of checking it again.
                    if (!validApplier) {
                        p_2.a0()
                    }
                    composerImpl.f0()
                    if (composerImpl.M) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.r0()
                    }
                    e0_2.E(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                    e0_2.E(composerImpl, columnLocalMap, setCompositionLocalMap)
                    if (composerImpl.M || composerImpl.F() != columnKeyHash) {
                        a3.e_2.o(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    a3.e_2.p(0, columnContent, b1_2(composerImpl), composerImpl, 2058660585)
                    LoadingIndicator("", null, 0.0f, r_2.e, composerImpl, 3078, 6)
                    // This closing call pairs with the column's setup only, so it stays inside the
                    // Loading branch.
                    a3.e_2.s(composerImpl, false, true, false, false)
                }
                else -> {
                    composerImpl.c0(-1618688190)
                }
            }
            // Reached after every branch, including Empty and the fallback, so the outer node
            // built above always meets these two calls.
            a3.e_2.s(composerImpl, false, false, true, false)
            composerImpl.u(false)
        }
    }
}
