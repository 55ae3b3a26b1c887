/*
 * Acts as one function object that runs one of twenty behaviours, picked by the integer branch
 * fixed at construction, with payload and extra carrying the values that behaviour captured and
 * invoke casting them and its argument to the types it needs. The branches forward form input,
 * write preference and cache values, draw Compose shapes, wire accessibility state, run database
 * inserts and statements, map a slider to pressure, feed list content and message wearable nodes.
 * Branch 11 creates a branch-12 dispatcher for its later draw step. Passing captured values of the
 * wrong type for a branch fails with ClassCastException only when invoke runs.
 */
package app.ui

import android.os.Build
import ua.B
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.ads.internal.AdContext
import app.ads.internal.AdsState
import app.auth.register.FieldKind
import app.barometer.data.PressureDaoHolder
import app.barometer.data.SensorDaoHolder
import app.barometer.ui.PressureSliderModel
import app.deleterange.IndexedItemGetter
import app.recommendation.ApiAppInfo
import app.recommendation.RecommendationRepository
import app.settings4.ItemContentRenderer
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData
import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData
import app.barometer.ui.C4_2
import app.barometer.ui.D5_2
import app.barometer.ui.E1_2
import app.barometer.ui.X5_2
import app.barometer.ui.j3_2
import app.barometer.ui.n1_2
import app.barometer.ui.o5
import app.barometer.ui.s5_2
import app.barometer.ui.t4_2
import app.barometer.ui.x2_2
import j0.P0_2
import kotlinx.serialization.builtins.ListSerializer
import wear.WearEvent
import kotlin.math.cos
import kotlin.math.sin
import U0.a
import U0.b
import U0.b0
import C0.*
import B0.*
import r1.*
import E0.*

class LambdaDispatcher(val branch: Int, val payload: Any?, val extra: Any?) : (Any?) -> Any? {

    // Generic and function-type casts such as List<ApiAppInfo> or (Float) -> Unit cannot be
    // checked at runtime, so their element and parameter types are trusted rather than verified.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (branch) {
        // Branches 11, 14 and 16 return the result of their last call; every other branch returns
        // Unit.
        0 -> {
            // Because of takeIf, an empty login reaches the callback as null, so a cleared field
            // is reported as null rather than as an empty string.
            val login = value as String
            println("====== login val change")
            (payload as (FieldKind, String?) -> Unit)(extra as FieldKind, login.takeIf { it.isNotEmpty() })
            Unit
        }
        1 -> {
            val editor = value as U5.d_2
            val adsState = payload as AdsState
            // The key is keyName followed by the optional suffix, and a null extra adds nothing,
            // so the key is keyName alone; 0 is written under it.
            editor.x(U5.b_2("${adsState.keyName as String}${(extra as String?) ?: ""}"), 0)
            Unit
        }
        2 -> {
            val repo = payload as RecommendationRepository
            val list = extra as List<ApiAppInfo>
            val editor = value as U5.d_2
            // The list is encoded as a JSON list of ApiAppInfo with the repository's own json
            // instance, and that text is what is stored under cachedAppsKey.
            val encoded = repo.json.encodeToString(N8.d_2.x(ListSerializer(ApiAppInfo.serializer())), list)
            editor.x(RecommendationRepository.cachedAppsKey, encoded)
            Unit
        }
        // The Throwable is only type-checked; whatever the failure, the pending Runnable is
        // cancelled through removeCallbacks.
        3 -> {
            (value as Throwable)
            (payload as bc.c_2).c.removeCallbacks(extra as Runnable)
            Unit
        }
        4 -> {
            // Background of the selected date range, row by row
            val main = value as U0.J_2
            val rangeColor = (extra as f0.v0_2).v
            E1_2.a
            val cellSize = n1_2.a
            val cellWidth = main.b0(cellSize)
            val cellHeight = main.b0(cellSize)
            val stateLayerHeight = main.b0(h0.q_2.k)
            // offY centres the shorter state layer inside the cell, e.g. cell 48 and layer 40 give
            // 4.
            val offY = (cellHeight - stateLayerHeight) / 2.0f
            val canvas = main.a
            // The gaps between the seven columns share the width left after seven cells, e.g.
            // width 700 and cellWidth 80 give space 20 and columnStep 100.
            val space = (B0.e_2.d(canvas.i()) - 7.0f * cellWidth) / 7.0f
            val data = payload as t4_2
            val startCoordinates = data.a
            // Coordinates are packed with the column in the high 32 bits and the row in the low 32
            // bits.
            val startRow = (startCoordinates and 0xffffffffL).toInt()
            val endCoordinates = data.b
            val endColumn = (endCoordinates shr 32).toInt()
            val endRow = (endCoordinates and 0xffffffffL).toInt()
            val columnStep = cellWidth + space
            val startColumnOffset = (startCoordinates shr 32).toInt() * columnStep
            val startHalf = if (data.c) cellWidth / 2.0f else 0.0f
            val halfSpace = space / 2.0f
            // With the example numbers, start column 2 and data.c true give startX 200 + 40 + 10 =
            // 250, and end column 4 with data.d false gives endX 400 + 80 + 10 = 490.
            var startX = startColumnOffset + startHalf + halfSpace
            val startY = startRow * cellHeight + offY
            var endX = endColumn * columnStep + (if (data.d) cellWidth / 2.0f else cellWidth) + halfSpace
            val endY = endRow * cellHeight + offY
            val rtl = main.layoutDirection == r1.m_2.Rtl
            // In RTL both x positions are mirrored against the canvas width, so 250 becomes 450 on
            // a 700-wide canvas.
            if (rtl) {
                startX = B0.e_2.d(canvas.i()) - startX
                endX = B0.e_2.d(canvas.i()) - endX
            }
            // On a single row the bar spans from startX to endX. Otherwise it runs to the edge:
            // width - startX in LTR, or a negative width of -startX in RTL, which extends it
            // leftward to 0.
            E0.d_2.T(main, rangeColor, O8.c_2.c(startX, startY),
                Sc.m_2.e(if (startRow == endRow) endX - startX else if (rtl) -startX else B0.e_2.d(canvas.i()) - startX, stateLayerHeight),
                0.0f, null, 120)
            if (startRow != endRow) {
                // Each full row strictly between the start and end rows is filled edge to edge;
                // with adjacent rows the range is empty and nothing is drawn.
                for (i in (endRow - startRow - 1) downTo 1) {
                    E0.d_2.T(main, rangeColor, O8.c_2.c(0.0f, i * cellHeight + startY), Sc.m_2.e(B0.e_2.d(canvas.i()), stateLayerHeight), 0.0f, null, 120)
                }
                // The last row starts at the leading edge (0 in LTR, the full width in RTL), and
                // its width is endX, or the negative endX - width in RTL.
                E0.d_2.T(main, rangeColor,
                    O8.c_2.c(if (main.layoutDirection == r1.m_2.Ltr) 0.0f else B0.e_2.d(canvas.i()), endY),
                    Sc.m_2.e(if (rtl) endX - B0.e_2.d(canvas.i()) else endX, stateLayerHeight), 0.0f, null, 120)
            }
            main.b()
            Unit
        }
        5 -> {
            val drawScope = value as U0.J_2
            drawScope.b()
            val holder = extra as x2_2
            // The !! throws NullPointerException when holder.y is null.
            val color = (holder.y!!.d() as C0.u).a
            val brush = C0.V_2(color)
            E0.d_2.q0(drawScope, payload as C0.i_2, brush, 0.0f, null, 60)
            Unit
        }
        6 -> {
            val content = value as C0.O_2
            val scrollValue = (payload as C4_2).d.j.g()
            val height = B0.e_2.b(content.m)
            // Skipping NaN values and a zero height avoids dividing by height below.
            if (!scrollValue.isNaN() && !height.isNaN() && height != 0.0f) {
                val textProgress = ((extra as H.c_2).d() as Number).toFloat()
                content.g(j3_2.d(content, textProgress))
                content.h(j3_2.e(content, textProgress))
                // The ratio is (scroll + height) / height, e.g. scroll -50 and height 200 give
                // 0.75, which is passed to C0.M_2.i together with 0.5.
                content.n(C0.M_2.i(0.5f, (scrollValue + height) / height))
            }
            Unit
        }
        7 -> {
            val progress = value as O.h0_2
            val target = extra as O.d0
            (payload as g0.T_2).a.value = O.A_2(target, progress)
            Unit
        }
        8 -> {
            // Clock face selector: handle, line to the center and center dot
            val main = value as U0.J_2
            val clockData = payload as f0.n_2
            // The clock centre comes from a packed long, with x in the high 32 bits and y in the
            // low 32 bits, and each half is converted through b0.
            val centerOffset = O8.c_2.c(main.b0(Float.fromBits((X5_2.q(clockData) shr 32).toInt())),
                main.b0(Float.fromBits((X5_2.q(clockData) and 0xffffffffL).toInt())))
            val selectorRadius = main.b0(h0.c0.g) / 2.0f
            val selectorSize = clockData.b()
            val canvas = main.a
            // The selector radius is scaled by the ratio of selectorSize to h0.c0.b, so half that
            // reference size halves the radius.
            val radius = selectorRadius * canvas.f0(selectorSize) / canvas.f0(h0.c0.b)
            val palette = extra as D5_2
            E0.d_2.u0(main, C0.u.b, radius, centerOffset, 0, 56)
            main.b()
            val selectorColor = palette.b
            E0.d_2.u0(main, selectorColor, radius, centerOffset, 11, 56)
            val strokeWidth = main.b0(h0.c0.h)
            // The handle end lies at radius along the angle read from clockData.f, measured from
            // centerOffset.
            val location = B0.b_2.f(centerOffset,
                O8.c_2.c(cos((clockData.f.d() as Number).toFloat()) * radius,
                    sin((clockData.f.d() as Number).toFloat()) * radius))
            E0.d_2.B(main, selectorColor, Sc.m_2.o(canvas.i()), location, strokeWidth, 0.0f, 240)
            E0.d_2.u0(main, selectorColor, main.b0(h0.c0.e) / 2, Sc.m_2.o(canvas.i()), 0, 120)
            E0.d_2.u0(main, palette.e, radius, centerOffset, 4, 56)
            Unit
        }
        9 -> {
            // Listeners are only added on ON_RESUME, and each state is seeded with the current
            // value before its listener is registered, so it holds a correct value before any
            // change arrives.
            if (value as Lifecycle.Event? == Lifecycle.Event.ON_RESUME) {
                val state = payload as g0.O_2
                val d = extra as AccessibilityManager
                state.a.value = d.isEnabled
                d.addAccessibilityStateChangeListener(state)
                val state2 = state.b
                if (state2 != null) {
                    state2.a.value = d.isTouchExplorationEnabled
                    d.addTouchExplorationStateChangeListener(state2)
                }
                // The third state is only used on SDK 33 and above, and null sub-states are
                // skipped.
                if (Build.VERSION.SDK_INT >= 33) {
                    val state3 = state.c
                    if (state3 != null) {
                        state3.a.value = g0.O_2.b(d)
                        state3.b.value = g0.O_2.c(d)
                        g0.L_2.a(d, Aa.j0_2.f(state3))
                    }
                }
            }
            Unit
        }
        10 -> {
            val charCounter = value as B0.e_2
            val scalingFactor = ((payload as H.z0_2).j.value as Number).toFloat()
            val scaledWidth = B0.e_2.d(charCounter.a) * scalingFactor
            val scaledHeight = B0.e_2.b(charCounter.a) * scalingFactor
            val scaledSize = extra as j0.W_2<Any?>
            // The state is written only when width or height changed, e.g. 100×40 with factor 1.5
            // becomes 150×60, so repeated equal sizes trigger no state update.
            if (B0.e_2.d((scaledSize.value as B0.e_2).a) != scaledWidth || B0.e_2.b((scaledSize.value as B0.e_2).a) != scaledHeight) {
                scaledSize.value = B0.e_2(Sc.m_2.e(scaledWidth, scaledHeight))
            }
            Unit
        }
        11 -> {
            val cacheScope = value as z0.d_2
            val size = cacheScope.a.i()
            val layoutDirection = cacheScope.a.layoutDirection
            // The outline is computed once per cache scope from the current size and layout
            // direction, and then captured by the branch-12 draw lambda.
            val outline = (payload as C0.S_2).g(size, layoutDirection, cacheScope)
            val trResult = extra as o5
            cacheScope.b(LambdaDispatcher(12, outline, trResult))
        }
        12 -> {
            val drawScope = value as E0.d_2
            // The colour is read from o5 on each draw rather than when the outline was cached.
            val color = (extra as o5).a()
            C0.M_2.n(drawScope, payload as androidx.compose.ui.graphics.Outline, color)
            Unit
        }
        13 -> {
            (value as Throwable)
            extra as ic.b_2
            val job = payload as ic.c_2
            // extra is only type-checked; the job's f is called with null whatever the Throwable
            // is.
            job.f(null)
            Unit
        }
        14 -> {
            val connection = value as W2.a_2
            val dao = payload as SensorDaoHolder
            // Branches 14 and 16 return whatever the insert adapter returns.
            dao.insertAdapter.y(connection, extra as RoomBarometricData)
        }
        15 -> {
            val args = extra as Array<Long>
            val conn = value as W2.a_2
            val st = conn.W(payload as String)
            try {
                // Positions start at 1, so args[0] binds to position 1.
                args.forEachIndexed { index, arg ->
                    st.b(index + 1, arg)
                }
                st.Q()
            } finally {
                st.close()
            }
            Unit
        }
        16 -> {
            val connection = value as W2.a_2
            (payload as PressureDaoHolder).insertAdapter.y(connection, extra as RoomCurrentBarometricData)
        }
        17 -> {
            val colors = payload as ArrayList<*>
            val progresses = extra as ArrayList<*>
            val main = value as E0.d_2
            // Exactly twelve items are drawn, so colors and progresses need at least twelve
            // entries; offset runs from 0 to 330 in steps of 30.
            for (i in 0..11) {
                val offset = i * 30.0f
                val rotation = main.h0()
                val drawContext = main.c0()
                val previousSize = drawContext.i()
                // The save on g() is paired with o() and the size restore in finally, so each
                // item's transform does not carry over to the next.
                drawContext.g().e()
                try {
                    (drawContext.b as ua.c_2).B(rotation, offset)
                    val itemColor = ((colors[i] as P0_2).value as C0.u).a
                    // An item is drawn fully opaque while its progress is below 1 and at alpha 0
                    // once progress reaches 1.
                    val alpha = if (((progresses[i] as H.c_2).d() as Number).toFloat() < 1.0f) 1.0f else 0.0f
                    val width = Float.fromBits((main.i() shr 32).toInt())
                    val height = Float.fromBits((main.i() and 0xffffffffL).toInt())
                    val startXBits = (width / 2.0f).toRawBits()
                    val startYBits = (height / 4.0f).toRawBits()
                    val endX = Float.fromBits((main.i() shr 32).toInt()) / 2.0f
                    // The line goes from (w/2, h/4) to (w/2, progress·h/4), e.g. height 200 and
                    // progress 0.5 give start y 50 and end y 25.
                    val endY = ((progresses[i] as H.c_2).d() as Number).toFloat() *
                        Float.fromBits((main.i() and 0xffffffffL).toInt()) / 4.0f
                    // Points are packed with x in the high 32 bits and y in the low 32 bits, the
                    // same as the sizes read from main.i().
                    val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                    val start = (startYBits.toLong() and 0xffffffffL) or (startXBits.toLong() shl 32)
                    E0.d_2.B(main, itemColor, start, end, 8.0f, alpha, 416)
                } finally {
                    drawContext.g().o()
                    drawContext.q(previousSize)
                }
            }
            Unit
        }
        18 -> {
            val level = value as Float
            extra as PressureSliderModel
            // Slider position mapped to a pressure in hPa
            val holder = payload as (Float) -> Unit
            // The mapping is linear, so level 0 gives 950, level 1 gives 1050 and level 0.63 gives
            // 1013.
            holder(level * 100.0f + 950.0f)
            Unit
        }
        19 -> {
            val self = value as Q.i_2
            val items = payload as List<Any?>
            val size = items.size
            val keys = IndexedItemGetter(items, 3)
            val r = extra as (Any?) -> Any?
            val content = ItemContentRenderer(0, items, r)
            // The list size, a key getter over the items and a content lambda wrapping
            // ItemContentRenderer with r are handed to self.n.
            self.n(size, keys, r0.c_2(-632812321, content, true))
            Unit
        }
        else -> {
            // Every branch number outside 0 to 19 lands here, so value must be a WearEvent.
            // Unavailable is ignored and any other subtype throws.
            when (val event = value as WearEvent) {
                is WearEvent.Unavailable -> {
                }
                is WearEvent.Connected -> {
                    for (node in event.nodes as List<W8.h0_2>) {
                        val client: q8.f_2 = (payload as AdContext).messageClient as W8.o_2
                        val nodeId = node.a
                        // The string is encoded as UTF-8 bytes and sent to every connected node on
                        // the same path.
                        val bytes = (extra as String).toByteArray()
                        val apiManager = client.h
                        val request = W8.Z_2(apiManager, nodeId, "/wear_datadelete_confirmation", bytes)
                        apiManager.b.c(0, request)
                        s8.m_2.m(request, S8.B_2(9))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }

    // Builds a branch-10 dispatcher with transition as payload and scaledSize as extra; scope is
    // not kept.
    constructor(scope: s5_2, transition: H.z0_2, scaledSize: j0.W_2<Any?>) : this(
        10, transition, scaledSize
    )
}
