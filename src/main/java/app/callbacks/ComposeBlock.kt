/*
 * ComposeBlock is one Function1 that switches on caseIndex to one of fourteen unrelated callbacks:
 * ad flows, list content, date-range picking, sheet, drawer, label-clipping draw, layout,
 * lifecycle, placement, fragment-hosting and text-submit handlers. Each case casts p1 and the
 * three untyped captured values to the types it needs, so the creator must pass values matching
 * the chosen case, or a ClassCastException is thrown. Any caseIndex outside 0 to 12 runs the else
 * branch. ComposeBlockWithState creates case 0 as a cached drawer callback and case 6 as a draw
 * modifier.
 */
package app.callbacks

import e2.C
import e2.J
import e2.e
import androidx.lifecycle.a
import K.r0_2
import S0.X_2
import S0.Y_2
import S0.d0
import V0.W0
import V0.o0_2
import ads.controller.AdFlowController
import ads.controller.ResultCallback
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import app.actions.PendingAction
import app.ads.AdRegistry
import app.ads2.AdResult2
import app.adstate.AdStateStore
import app.deleterange.IndexedItemGetter
import app.deleterange.ItemContentRenderer
import app.navigation.ScreenOpener
import app.tracking.AdTracker
import com.google.android.gms.internal.measurement.x1_2
import app.barometer.ui.C4_2
import app.barometer.ui.S2_2
import app.barometer.ui.a2_2
import app.barometer.ui.a3_2
import app.barometer.ui.f4_2
import app.barometer.ui.j5_2
import app.barometer.ui.k5_2
import kotlin.reflect.KProperty0
import U0.a
import U0.b
import U0.b0
import v0.*
import B0.*
import r1.*
import c1.*
import S0.*

class ComposeBlock(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    // Returns the last expression of the chosen branch: Unit in most cases, the results of j5_2
    // and G.h_2 in cases 7 and 9, and a View in case 11.
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val metric = p1 as MetricContinuation
                // requireNotNull throws IllegalArgumentException if no controller is registered
                // when this case runs.
                val controller = requireNotNull(AdRegistry.controller)
                val source = captured3 as PressureSource
                val context = captured1 as Context
                val threshold = captured2 as ThresholdContinuation2
                // Metric, context, threshold and source travel together in one PendingAction
                // tagged 2, passed as the third argument of show after two nulls.
                controller.show(null, null, PendingAction(metric, context, threshold, source, 2))
                Unit
            }
            1 -> {
                val result = p1 as AdResult2
                val callback = captured1 as ResultCallback
                val controller = captured2 as AdFlowController
                // Tracking comes before the grant check, so every result is recorded whether or
                // not the callback receives true.
                AdTracker.track(result)
                val store: AdStateStore = controller.state
                // ads disabled or the key already unlocked both count as granted
                callback.invoke(!AdRegistry.settings().isAdsEnabled() || store.unlockedKeys.contains(captured3 as String))
                Unit
            }
            2 -> {
                val scope = p1 as Q.i_2
                val list = captured1 as List<*>
                val size = list.size
                // Cases 2 and else differ only in the flag 0 or 1 given to IndexedItemGetter and
                // ItemContentRenderer, and in passing onAction or a ScreenOpener to the renderer.
                val keyGetter = IndexedItemGetter(list, 0)
                val onItem = captured2 as Function1<Any?, Any?>
                val onAction = captured3 as Function2<Any?, Any?, Any?>
                val renderer = ItemContentRenderer(list, onItem, onAction, 0)
                // The item count comes from the captured list, so the keys and rendered items
                // follow its current size; the same number -632812321 is passed to r0.c_2 in the
                // else branch.
                scope.n(size, keyGetter, r0.c_2(-632812321, renderer, true))
                Unit
            }
            3 -> {
                val selected = p1 as Long
                app.barometer.ui.E1_2.a
                val start = captured1 as Long?
                val end = captured2 as Long?
                val onRangeChange = captured3 as Function2<Any?, Any?, Any?>
                // a complete or empty range starts over; a later date closes an open range
                if (start == null && end == null || start != null && end != null) {
                    onRangeChange(selected, null)
                } else if (start != null && selected >= start) {
                    onRangeChange(start, selected)
                } else {
                    onRangeChange(selected, null)
                }
                Unit
            }
            4 -> {
                val value = p1 as Float
                val sheetState = captured2 as C4_2
                // The captured scope and an a3_2 holding sheetState and value go to ac.B_2.y; its
                // result is kept only to hand S2_2, carrying sheetState and onFinished, to its V.
                val job = ac.B_2.y(captured1 as ac.z_2, null, null, a3_2(sheetState, value, null), 3)
                val onFinished = captured3 as Function0<Any?>
                job.V(S2_2(sheetState, onFinished, 1))
                Unit
            }
            5 -> {
                val semantics = p1 as c1.k_2
                c1.t.g(semantics, captured1 as String)
                val drawerState = captured2 as a2_2
                // The dismiss action is attached only when drawerState.c() is true; otherwise the
                // semantics receive only the captured string.
                if (drawerState.c()) {
                    val scope = captured3 as ac.z_2
                    val dismiss = DrawerDismissAction(drawerState, scope)
                    semantics.i(c1.j_2.u, c1.a_2(null, dismiss))
                }
                Unit
            }
            6 -> {
                val scope = p1 as U0.J_2
                // Reading through the property reference fetches the current label size every time
                // this runs, not a value fixed when the block was created.
                val labelSize = ((captured1 as KProperty0<*>).get() as B0.e_2).a
                val labelWidth = B0.e_2.d(labelSize)
                // A zero or negative label width skips clipping and draws the content directly.
                if (labelWidth > 0.0f) {
                    val innerPadding = scope.b0(f4_2.a)
                    val layoutDirection = scope.layoutDirection
                    val padding = captured2 as O.T_2
                    val leftPadding = scope.b0(padding.a(layoutDirection))
                    val rightPadding = scope.b0(padding.c(scope.layoutDirection))
                    val labelWidthPx = J8.c_2.B(labelWidth)
                    val drawScope = scope.a
                    val availableWidth = J8.c_2.B(B0.e_2.d(drawScope.i()) - leftPadding - rightPadding)
                    val alignDirection = scope.layoutDirection
                    val labelStart = (captured3 as v0.f_2).a(labelWidthPx, availableWidth, alignDirection) + leftPadding
                    val halfWidth = labelWidth / 2
                    val labelCenter = labelStart + halfWidth
                    // Example: labelStart 20, labelWidth 40, innerPadding 4 give centre 40,
                    // rawLeft 16, rawRight 64; left is clamped to 0 and right to the drawing
                    // width.
                    val rawLeft = labelCenter - halfWidth - innerPadding
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = labelCenter + halfWidth + innerPadding
                    val width = B0.e_2.d(drawScope.i())
                    val right = if (rawRight > width) width else rawRight
                    val labelHeight = B0.e_2.b(labelSize)
                    // Top and bottom straddle y = 0, so the cut-out is centred on the top edge
                    // with the label's full height.
                    val top = -labelHeight / 2
                    val bottom = labelHeight / 2
                    val drawContext = drawScope.b
                    // The e call before the try pairs with the o call in finally, and previousSize
                    // is restored with q, so the clip is undone even if scope.b() throws.
                    val previousSize = drawContext.i()
                    drawContext.g().e()
                    try {
                        // cut the label's area out of the outline before drawing the content
                        (drawContext.b as ua.c_2).clipRect(left, top, right, bottom, androidx.compose.ui.graphics.ClipOp.Difference)
                        scope.b()
                    } finally {
                        drawContext.g().o()
                        drawContext.q(previousSize)
                    }
                } else {
                    scope.b()
                }
                Unit
            }
            7 -> {
                val state = p1 as k5_2
                val onFirst = captured2 as Function1<Any?, Any?>
                val onSecond = captured3 as Function1<Any?, Any?>
                val density = captured1 as r1.c_2
                j5_2(state, density, onFirst, onSecond)
            }
            8 -> {
                val coordinates = p1 as S0.v_2
                val parent = coordinates.g()
                // With no parent, the size stored in the first state is built from 0L.
                val parentSize = if (parent != null) x1_2.q(parent.n()) else 0L
                (captured1 as j0.W_2<Any?>).value = r1.j_2(parentSize)
                val bounds = d0.d(coordinates)
                val boundsState = captured2 as j0.W_2<Any?>
                boundsState.value = bounds
                // The size is read back from boundsState right after writing bounds, so it
                // reflects the bounds just stored.
                val boundsSize = (boundsState.value as B0.c_2).b()
                (captured3 as j0.W_2<Any?>).value = B0.b_2(boundsSize)
                Unit
            }
            9 -> {
                val onEvent = captured2 as Function1<Any?, Any?>
                val observer = F2.m_2(onEvent, 2)
                val owner = captured1 as androidx.lifecycle.v_2
                owner.lifecycle.a(observer)
                val onDispose = captured3 as Function0<Any?>
                // G.h_2 receives onDispose together with the same owner and observer that were
                // just registered, and its result is this case's return value.
                G.h_2(onDispose, owner, observer, 2)
            }
            10 -> {
                val placement = p1 as X_2
                val lookingAhead = (captured1 as S0.N_2).a0()
                val draggable = captured2 as g0.D_2
                // While looking ahead, the offset comes from draggable.o.d().d applied to
                // draggable.o.h.value; otherwise draggable.o.f() supplies it.
                val offset = if (lookingAhead) {
                    draggable.o.d().d(draggable.o.h.value)
                } else {
                    draggable.o.f()
                }
                val orientation = draggable.q
                // Only one axis moves: Horizontal puts the offset in x, Vertical in y, and any
                // other orientation leaves both at 0.
                val x = if (orientation == r0_2.Horizontal) offset else 0.0f
                val y = if (orientation != r0_2.Vertical) 0.0f else offset
                // placement.a is true only around the d call and is reset to false right after.
                placement.a = true
                val xPx = J8.c_2.B(x)
                val yPx = J8.c_2.B(y)
                placement.d(captured3 as Y_2, xPx, yPx, 0.0f)
                placement.a = false
                Unit
            }
            11 -> {
                val context = p1 as Context
                val containerId = captured2 as j0.W_2<Any?>
                val fragmentManager = captured1 as e2.Y_2
                val fragment = fragmentManager.C((containerId.value as Number).toInt())
                // A found fragment whose view J is null falls through to building a new container,
                // as if no fragment existed.
                if (fragment != null) {
                    val existing = fragment.J
                    if (existing != null) {
                        // reuse the fragment's view after detaching it from its old parent
                        val parent = existing.parent
                        val group = if (parent is ViewGroup) parent else null
                        group?.removeView(existing)
                        return existing
                    }
                }
                // The new container takes its id from containerId, the same id a later run passes
                // to C for lookup; captured3 fills the transaction with that id before e is called
                // on it.
                val view = FragmentContainerView(context)
                view.id = (containerId.value as Number).toInt()
                val transaction = e2.a_2(fragmentManager)
                (captured3 as Function2<Any?, Any?, Any?>).invoke(transaction, view.id)
                transaction.e()
                view
            }
            12 -> {
                val text = captured3 as j0.W_2<Any?>
                // An empty string skips the submit callback, but the keyboard step below still
                // runs.
                if ((text.value as String).length > 0) {
                    val value = text.value as String
                    (captured1 as Function1<Any?, Any?>).invoke(value)
                }
                val keyboard = captured2 as W0?
                if (keyboard != null) {
                    (keyboard as o0_2).a()
                }
                Unit
            }
            else -> {
                // Reached for every caseIndex except 0 to 12.
                val scope = p1 as Q.i_2
                val list = captured1 as List<*>
                val size = list.size
                val keyGetter = IndexedItemGetter(list, 1)
                val opener = captured3 as ScreenOpener
                val onItem = captured2 as Function1<Any?, Any?>
                val renderer = ItemContentRenderer(list, onItem, opener, 1)
                scope.n(size, keyGetter, r0.c_2(-632812321, renderer, true))
                Unit
            }
        }
    }
}
