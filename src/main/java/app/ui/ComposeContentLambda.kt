/*
 * Renders one of many small composable pieces, chosen by the integer `kind` and cast from the
 * untyped `first` and `second` fields. Every branch starts with the same skip test on the marker
 * and otherwise emits its UI: a password visibility toggle, a location-driven element from
 * MapUiState, Box- and Row-like layout nodes, pager and indicator pieces, an hour/minute pair,
 * loaded content text, a highlighted source icon, a settings row and a themed wrapper. Kind 1
 * builds a kind-0 instance for its icon content, and the secondary constructor builds kind 4.
 * Branches that call Y() close with p(false) before emitting, and branches that call c0() finish
 * with p(true) after their content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import app.account.ContentState
import app.account.LoadedContentState
import app.altimeter.ui.sourceIconRes
import app.auth.register.FieldKind
import app.common.PairActionLambda
import app.model.MapUiState
import app.model.MeasurementSource
import app.ui.theme.AppShapes
import app.ui.theme.AppTypography
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.maps.model.LatLng
import app.barometer.ui.C2_2
import app.barometer.ui.D5_2
import app.barometer.ui.F1_2
import app.barometer.ui.K1
import app.barometer.ui.X5_2
import app.barometer.ui.f6
import app.barometer.ui.j4_2
import app.barometer.ui.k4_2
import app.barometer.ui.n1_2
import app.barometer.ui.p3_2
import app.barometer.ui.q4_2
import app.barometer.ui.s2_2
import app.barometer.ui.u1_2
import app.barometer.ui.v4_2
import app.barometer.ui.w4_2
import app.barometer.ui.x5_2
import j0.P0_2
import ui.notifications.SettingsItemUI
import ui.settings.SettingsItemRow
import j0.*
import I0.l
import I0.u
import v0.*
import C0.*
import I0.*
import c1.*
import app.barometer.ui.j
import O.a
import f0.a

/**
 * One class stands in for many lambdas: `kind` picks the branch in invoke, and `first` and
 * `second` carry that branch's inputs with no type checks until the casts inside the branch. A
 * `first`/`second` pair that does not match the types its kind expects fails with
 * ClassCastException at call time, not at construction.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Maps (text, holder) to kind 4 with the order swapped: the holder becomes `first` and the
     * text becomes `second`, which is the layout the kind-4 branch casts back to f0.v0_2 and
     * String.
     */
    constructor(text: String, holder: f0.v0_2) : this(
        4,
        holder,
        text
    )

    /**
     * Called with the composer and an integer marker. Kinds 0 to 14 have their own branches; any
     * other value goes to the final theme branch. The result is always Unit.
     */
    override fun invoke(composer: Any?, marker: Any?): Any? {
        // Sentinel compared by identity against L() results, so that a branch can tell when
        // nothing has been stored yet and it must build a new value.
        val empty = j0.k_2.a
        // Base modifier that branches extend when they have no modifier from their inputs.
        val modifier = v0.n_2.a
        // In every branch, when the marker's low two bits equal 2 and B() returns true, the branch
        // calls skipToGroupEnd and emits nothing. For example, marker 6 (binary 110) has low bits
        // 2, while marker 7 has low bits 3 and always renders.
        when (kind) {
            0 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Passes the icon and its description as the first two arguments. Kind 1
                    // builds this kind-0 instance for its trailing content, with `description` set
                    // to "Hide password" or "Show password".
                    s2_2.b(
                        first as I0.f_2,
                        second as String,
                        null,
                        0L,
                        composerImpl,
                        0,
                        12
                    )
                }
            }

            1 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val target = first as FieldKind
                    // Only the two password kinds get the trailing toggle. Any other FieldKind
                    // falls through this branch and emits nothing.
                    if (target == FieldKind.PASSWORD || target == FieldKind.CONFIRM_PASSWORD) {
                        // `visible` is read twice, once to choose the icon and once to choose the
                        // description, so both come from the same Boolean value on this call.
                        val visible = second as j0.W_2<Any?>
                        var icon: I0.f_2?
                        if (visible.value as Boolean) {
                            // Cached "Filled.Visibility" icon, built on first use
                            icon = Sc.m_2.b
                            // The built icon goes into a static field, so a later call with the
                            // same visibility reuses that instance instead of running the path
                            // commands again.
                            if (icon == null) {
                                val builder = I0.e_2("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fill = C0.V_2(C0.u.b)
                                val path = N8.c_2.f(12.0f, 4.5f)
                                path.i(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                                path.j(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                                path.r(9.27f, -3.11f, 11.0f, -7.5f)
                                path.j(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                                path.h()
                                path.p(12.0f, 17.0f)
                                path.j(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                                path.r(2.24f, -5.0f, 5.0f, -5.0f)
                                path.r(5.0f, 2.24f, 5.0f, 5.0f)
                                path.r(-2.24f, 5.0f, -5.0f, 5.0f)
                                path.h()
                                path.p(12.0f, 9.0f)
                                path.j(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                                path.r(1.34f, 3.0f, 3.0f, 3.0f)
                                path.r(3.0f, -1.34f, 3.0f, -3.0f)
                                path.r(-1.34f, -3.0f, -3.0f, -3.0f)
                                path.h()
                                I0.e_2.a(builder, path.a, fill)
                                icon = builder.b()
                                Sc.m_2.b = icon
                            }
                        } else {
                            // Cached "Filled.VisibilityOff" icon, built on first use
                            icon = V9.u0_2.d
                            // Same caching pattern as the visible branch, but with its own static
                            // field, so each of the two icons is built at most once while its
                            // field stays non-null.
                            if (icon == null) {
                                val builder = I0.e_2("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fill = C0.V_2(C0.u.b)
                                val path = N8.c_2.f(12.0f, 7.0f)
                                path.j(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                                path.j(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                                path.o(2.92f, 2.92f)
                                path.j(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                                path.j(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                                path.j(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                                path.o(2.16f, 2.16f)
                                path.i(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                                path.h()
                                path.p(2.0f, 4.27f)
                                path.o(2.28f, 2.28f)
                                path.o(0.46f, 0.46f)
                                path.i(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                                path.j(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                                path.j(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                                path.o(0.42f, 0.42f)
                                path.n(19.73f, 22.0f)
                                path.n(21.0f, 20.73f)
                                path.n(3.27f, 3.0f)
                                path.n(2.0f, 4.27f)
                                path.h()
                                path.p(7.53f, 9.8f)
                                path.o(1.55f, 1.55f)
                                path.j(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                                path.j(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                                path.j(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                                path.o(1.55f, 1.55f)
                                path.j(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                                path.j(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                                path.j(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                                path.h()
                                path.p(11.84f, 9.02f)
                                path.o(3.15f, 3.15f)
                                path.o(0.02f, -0.16f)
                                path.j(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                                path.o(-0.17f, 0.01f)
                                path.h()
                                I0.e_2.a(builder, path.a, fill)
                                icon = builder.b()
                                V9.u0_2.d = icon
                            }
                        }
                        val description = if (visible.value as Boolean) "Hide password" else "Show password"
                        composerImpl.Y(5004770)
                        var onToggle = composerImpl.L()
                        // A new ActionLambda is built only when L() returns the empty sentinel,
                        // with no changed check. The stored toggle therefore keeps the `visible`
                        // holder it was first built with.
                        if (onToggle === empty) {
                            onToggle = ActionLambda(visible, 7)
                            composerImpl.j0(onToggle)
                        }
                        val toggle = onToggle as Function0<*>
                        composerImpl.p(false)
                        // The icon content is wrapped in a kind-0 ComposeContentLambda under a
                        // fixed key, and the stored toggle is passed as the first argument.
                        f0.v_2.f(
                            toggle,
                            null,
                            false,
                            null,
                            null,
                            r0.d_2.e(-1790292400, ComposeContentLambda(0, icon, description), composerImpl),
                            composerImpl,
                            1572870,
                            62
                        )
                    }
                }
            }

            2 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val location: LatLng? = (first as MapUiState).location
                    // With a null location this branch emits nothing, and the click callback below
                    // is neither built nor stored.
                    if (location != null) {
                        val markerState = Pa.W_2(location)
                        composerImpl.Y(5004770)
                        val onClick = second as Function1<*, *>
                        // A new CallbackLambda is built when g() reports that the onClick instance
                        // differs or when nothing is stored yet. Otherwise the stored wrapper is
                        // reused, so a new onClick is picked up on the first call after it
                        // changes.
                        val changed = composerImpl.g(onClick)
                        var remembered = composerImpl.L()
                        if (changed || remembered === empty) {
                            remembered = CallbackLambda(onClick, 6)
                            composerImpl.j0(remembered)
                        }
                        val clickHandler = remembered as Function1<*, *>
                        composerImpl.p(false)
                        w3.f_2.d(
                            null,
                            markerState,
                            0.0f,
                            0L,
                            0L,
                            false,
                            clickHandler,
                            null,
                            null,
                            null,
                            composerImpl,
                            0,
                            0
                        )
                    }
                }
            }

            3 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Padding from `first` is applied on top of the size constraints from A_2.c
                    // and A_2.d, so the padding sits inside those constraints.
                    val padded = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.a(modifier, app.barometer.ui.A_2.c, app.barometer.ui.A_2.d),
                        first as O.T_2
                    )
                    val measurePolicy = O.Y_2.a(O.k_2.e, v0.c_2.k, composerImpl, 54)
                    // The key hash and the local map are read before c0(), because the steps after
                    // it write both of them into the new node.
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = v0.a_2.c(composerImpl, padded)
                    val factory = U0.i_2.b
                    composerImpl.c0()
                    // When O is true the node is created with `factory`. Otherwise m0() is called
                    // and the existing node's values are set again.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    j0.b_2.A(U0.i_2.f, composerImpl, measurePolicy)
                    j0.b_2.A(U0.i_2.e, composerImpl, localMap)
                    val setKeyHash = U0.i_2.i
                    // The key hash is written on creation, or when L() holds a different value.
                    // This keeps an unchanged hash from being written again on each pass.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        A1.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    j0.b_2.A(U0.i_2.c, composerImpl, materialized)
                    (second as Function3<Any?, Any?, Any?, *>).invoke(O.b0_2.a, composerImpl, 6)
                    composerImpl.p(true)
                }
            }

            4 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val text = second as String
                    // The label lambda is rebuilt only when the text changes, so its captured text
                    // always matches the string passed to x5_2.b.
                    val changed = composerImpl.g(text)
                    var remembered = composerImpl.L()
                    if (changed || remembered === empty) {
                        remembered = Yb.k_2(text, 5)
                        composerImpl.j0(remembered)
                    }
                    x5_2.b(
                        text,
                        c1.m_2.b(modifier, false, remembered as Function1<*, *>),
                        (first as f0.v0_2).f,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        131064
                    )
                }
            }

            5 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.i(modifier, n1_2.d)
                    val pagerState = first as F1_2
                    // The current index is read on every call, while the u1_2 wrapper is rebuilt
                    // only when g() reports a different pager state object.
                    val index = pagerState.b()
                    val changed = composerImpl.g(pagerState)
                    var remembered = composerImpl.L()
                    if (changed || remembered === empty) {
                        remembered = u1_2(pagerState, 0)
                        composerImpl.j0(remembered)
                    }
                    n1_2.f(
                        padded,
                        index,
                        remembered as Function1<*, *>,
                        second as f0.v0_2,
                        composerImpl,
                        6
                    )
                }
            }

            6 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    x5_2.a(
                        (first as f6).j,
                        second as r0.c_2,
                        composerImpl,
                        0
                    )
                }
            }

            7 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The modifier is tagged "indicator" before the offset lambda and background
                    // are added, so the tag stays on the outermost part of the chain.
                    val indicatorModifier = androidx.compose.ui.layout.a_2.c(modifier, "indicator")
                    val offsetState = first as P0_2
                    val changed = composerImpl.g(offsetState)
                    var remembered = composerImpl.L()
                    if (changed || remembered === empty) {
                        // K1 wraps the offset state for the graphics modifier. It is rebuilt only
                        // when the state object changes, so the offset is read through the same
                        // wrapper between changes.
                        remembered = K1(offsetState, 1)
                        composerImpl.j0(remembered)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.a(indicatorModifier, remembered as Function1<*, *>)
                    val colors = second as p3_2
                    // The shape is resolved through w4_2.b on each call and then combined with
                    // colors.c as the indicator's background.
                    val shape = w4_2.b(h0.I_2.c, composerImpl)
                    O.q_2.a(
                        androidx.compose.foundation.a_2.b(layered, colors.c, shape),
                        composerImpl,
                        0
                    )
                }
            }

            8 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val rippleModifier = a2_2.i(
                        androidx.compose.ui.layout.a_2.c(modifier, "indicatorRipple"),
                        first as C0.S_2
                    )
                    // The ripple value is created again on every call and is not stored through
                    // L()/j0(), unlike the lambdas in the other branches.
                    val ripple: k4_2 = j4_2.a(7, 0.0f)
                    O.q_2.a(
                        androidx.compose.foundation.c_2.a(rippleModifier, second as g0.S_2, ripple),
                        composerImpl,
                        0
                    )
                }
            }

            9 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Unlike kinds 3 and 10, this measure policy comes from O.q_2.d and not from
                    // O.Y_2.a. It uses v0.c_2.a with `false`, and it is built on every call
                    // without the composer.
                    val measurePolicy = O.q_2.d(v0.c_2.a, false)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = v0.a_2.c(composerImpl, modifier)
                    val factory = U0.i_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    j0.b_2.A(U0.i_2.f, composerImpl, measurePolicy)
                    j0.b_2.A(U0.i_2.e, composerImpl, localMap)
                    val setKeyHash = U0.i_2.i
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        A1.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    j0.b_2.A(U0.i_2.c, composerImpl, materialized)
                    (first as r0.c_2).invoke(second as q4_2, composerImpl, 6)
                    composerImpl.p(true)
                }
            }

            10 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // This sequence is the same as in kind 3, except that the plain base modifier
                    // is used and O.Y_2.a gets O.k_2.a and v0.c_2.j with flag 0.
                    val measurePolicy = O.Y_2.a(O.k_2.a, v0.c_2.j, composerImpl, 0)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = v0.a_2.c(composerImpl, modifier)
                    val factory = U0.i_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    j0.b_2.A(U0.i_2.f, composerImpl, measurePolicy)
                    j0.b_2.A(U0.i_2.e, composerImpl, localMap)
                    val setKeyHash = U0.i_2.i
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        A1.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    j0.b_2.A(U0.i_2.c, composerImpl, materialized)
                    val width = h0.c0.w
                    val height = h0.c0.u
                    // The hour and minute fields use the same width and height, so both slots come
                    // out the same size.
                    val hourModifier = androidx.compose.foundation.layout.c_2.l(modifier, width, height)
                    val timeState = first as f0.n_2
                    // Hour shown in the first field: 0-23 in 24h mode, otherwise 1-12
                    val hour = if (timeState.a.a) {
                        timeState.d() % 24
                    } else if (timeState.d() % 12 == 0) {
                        12
                    } else if (X5_2.r(timeState)) {
                        timeState.d() - 12
                    } else {
                        timeState.d()
                    }
                    val colors = second as D5_2
                    // The fourth argument, 0 here and 1 for the minute field below, is the only
                    // thing besides the value and modifier that tells the two X5_2.k calls apart.
                    X5_2.k(
                        hourModifier,
                        hour,
                        timeState,
                        0,
                        colors,
                        composerImpl,
                        3078
                    )
                    // A fixed-size separator between the two fields, sized with X5_2.e and
                    // h0.c0.s, not with the field width and height.
                    X5_2.e(
                        androidx.compose.foundation.layout.c_2.l(
                            modifier,
                            X5_2.e,
                            h0.c0.s
                        ),
                        composerImpl,
                        6
                    )
                    // The minute value comes straight from timeState.a.d.g(), without the 12/24h
                    // conversion applied to the hour.
                    X5_2.k(
                        androidx.compose.foundation.layout.c_2.l(
                            modifier,
                            width,
                            height
                        ),
                        timeState.a.d.g(),
                        timeState,
                        1,
                        colors,
                        composerImpl,
                        3078
                    )
                    // Closes the Row-like node that c0() opened above, after the hour field,
                    // separator and minute field have been emitted as its children.
                    composerImpl.p(true)
                }
            }

            11 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    (first as r0.c_2).invoke(
                        second as g0.b0_2,
                        composerImpl,
                        6
                    )
                }
            }

            12 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val state = first as ContentState
                    // Any state other than LoadedContentState is treated as having no content.
                    val loaded = if (state is LoadedContentState) state else null
                    // The text falls back to an empty string when the state is not loaded, or when
                    // its content or text is null, so D1_2.D always gets a non-null String.
                    val text = loaded?.content?.text ?: ""
                    D1_2.D(
                        text,
                        u6.b_2.c,
                        null,
                        null,
                        null,
                        second as Function0<*>,
                        null,
                        composerImpl,
                        12583296,
                        2936
                    )
                }
            }

            13 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val source = first as MeasurementSource
                    // The painter comes from the resource id that sourceIconRes picks for this
                    // source, so every source gets its own icon from that mapping.
                    val painter = com.facebook.appevents.g_2.B(sourceIconRes(source), composerImpl)
                    composerImpl.Y(-347117011)
                    // Highlight the currently selected source
                    val background = if ((second as j0.W_2<Any?>).value as MeasurementSource === source) {
                        // The selected background is built from the colour read through
                        // k(f0.c0.a), passed to C0.u.b with 0.3f. Unselected sources use C0.u.j.
                        C0.u.b((composerImpl.k(f0.c0.a) as f0.b0_2).a, 0.3f)
                    } else {
                        C0.u.j
                    }
                    composerImpl.p(false)
                    w3.f_2.b(
                        painter,
                        null,
                        androidx.compose.foundation.a_2.b(modifier, background, W.e_2.a),
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        48,
                        120
                    )
                }
            }

            14 -> {
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val item = first as SettingsItemUI
                    composerImpl.Y(-1633490746)
                    val onClick = second as Function1<*, *>
                    // Since `or` does not short-circuit, both g() calls always run on each pass.
                    // The PairActionLambda is rebuilt when either the callback or the item
                    // changes, so the row's action never keeps a stale item.
                    val changed = composerImpl.g(onClick) or composerImpl.g(item)
                    var remembered = composerImpl.L()
                    if (changed || remembered === empty) {
                        // Binds onClick and the item together, so the row's zero-argument action
                        // can forward this specific item.
                        remembered = PairActionLambda(
                            22,
                            onClick,
                            item
                        )
                        composerImpl.j0(remembered)
                    }
                    val action = remembered as Function0<*>
                    composerImpl.p(false)
                    val icon = item.icon
                    // Title, summary, icon and the bound action all come from the same
                    // SettingsItemUI instance that the stored action was keyed on.
                    SettingsItemRow(
                        item.title,
                        item.summary,
                        icon,
                        action,
                        composerImpl,
                        24582
                    )
                }
            }

            else -> {
                // Reached for kind 15 or any other value not listed above, including negative
                // kinds.
                val composerImpl = composer as j0.o_2
                if (((marker as Number).toInt() and 3) == 2 && composerImpl.B()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val shapes: v4_2 = AppShapes
                    val typography: f6 = AppTypography
                    // Wraps the content from `second` with the value from `first`, using AppShapes
                    // and AppTypography as fixed shapes and typography.
                    C2_2.b(
                        first as f0.b0_2,
                        shapes,
                        typography,
                        second as r0.c_2,
                        composerImpl,
                        432
                    )
                }
            }
        }
        return Unit
    }

}
