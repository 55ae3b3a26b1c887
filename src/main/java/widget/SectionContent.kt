/*
 * Packs several composable bodies into one three-argument function object: invoke switches on
 * kind, casts payload to the type its branch expects and reads the arguments as a scope, an o_2
 * composer and an int mask. Kinds 0 to 6 each have a branch; any other kind value, negative ones
 * included, takes the last branch, which draws an icon, a title and a detail line. Kinds 1, 2, 5,
 * 6 and that last branch test the mask before drawing, while kinds 0, 3 and 4 always draw. A
 * payload of the wrong type stops at its cast with a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package widget

import O.Y_2
import O.b0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.google.android.gms.internal.measurement.D1_2
import components.DismissibleItems
import app.barometer.ui.N_2
import app.barometer.ui.Q_2
import app.barometer.ui.c0
import app.barometer.ui.f6
import app.barometer.ui.g6_2
import app.barometer.ui.j5_2
import app.barometer.ui.x5_2
import icons.AppIcons
import j0.Q0_2
import j0.W_2
import j0.o_2
import model.InfoItem
import model.ToggleItem
import theme.ThemeColors
import ui.ActionButtonContent
import ui.ButtonContents
import variant.TestVariant
import j0.*
import v0.*
import C0.*
import r1.*
import app.barometer.ui.h
import app.barometer.ui.k
import f0.p
import androidx.compose.foundation.layout.a

// Content lambdas for the widget's composables; [kind] picks the one to run.
class SectionContent(
    val payload: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 5 instance whose payload is the list; kind 5 expects each element to be a Pair
     * whose second value is a () -> Unit click handler.
     */
    constructor(buttons: List<*>?, action: Function0<*>) : this(buttons, 5)

    /**
     * Every branch ends with Unit, so callers get no value back; the second argument must be an
     * o_2 and the third a Number, or the casts at the top of each branch throw.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any = when (kind) {
        0 -> {
            // Kind 0 needs payload to be a Pair of two Strings, first the title and second the
            // subtitle, drawn in that order. There is no mask test, so both texts are emitted on
            // every call.
            val rowScope = first as o2.r_2
            val composer = second as o_2
            val mask = (third as Number).toInt()
            val data = payload as Pair<*, *>
            val titulo = data.first as String

            // Size is chosen per call: 18 when WidgetLayout.isLargeScreen is true, else 12, passed
            // through D1_2.X and r1.o_2. The subtitle uses 16 and 10 the same way, so the title
            // stays 2 larger in both cases.
            val tamTitulo = if (WidgetLayout.isLargeScreen(composer)) D1_2.X(18) else D1_2.X(12)

            // Both texts share WidgetTextColor and the trailing 120; besides size, they differ
            // only in t2.b_2(700) here against t2.b_2(400) for the subtitle.
            Sc.d_2.e(
                titulo,
                null,
                t2.f_2(
                    WidgetTextColor,
                    r1.o_2(tamTitulo),
                    t2.b_2(700),
                    null,
                    120
                ),
                0,
                composer,
                0,
                10
            )

            val subtitulo = data.second as String
            val tamSubtitulo = if (WidgetLayout.isLargeScreen(composer)) D1_2.X(16) else D1_2.X(10)

            Sc.d_2.e(
                subtitulo,
                null,
                t2.f_2(
                    WidgetTextColor,
                    r1.o_2(tamSubtitulo),
                    t2.b_2(400),
                    null,
                    120
                ),
                0,
                composer,
                0,
                10
            )
            Unit
        }

        1 -> {
            val tabRenderer = first as O.w_2
            val composer = second as o_2
            // Only bits 1 and 16 of mask matter below: mask 16 or 18 gives (mask and 17) == 16,
            // leaving the choice to composer.B(); mask 17 gives 17 and mask 0 gives 0, so the body
            // runs without that call. Kinds 2, 5, 6 and the fallback use the same test.
            val mask = (third as Number).toInt()

            // Runs the body unless the composer may skip this group.
            if ((mask and 17) != 16 || !composer.B()) {
                // Kind 1 shows a one-letter label for a TestVariant payload inside a node built
                // from the O.q_2.d policy and a 12f step from a_2.j.
                val paddingModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 12f)
                val boxMeasurePolicy = O.q_2.d(v0.c_2.e, false)
                val compositionLocal = composer.P
                val currentCompositeKeyHash = composer.m()
                val contentModifier = v0.a_2.c(composer, paddingModifier)

                // Emits the layout node and applies its measure policy, locals and modifier.
                val factory = U0.i_2.b
                // composer.O picks the branch: when true, l is called with the U0.i_2.b factory;
                // when false, m0() runs instead. The same flag below also forces the A1.g_2.z
                // call.
                composer.c0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.m0()
                }
                j0.b_2.A(U0.i_2.f, composer, boxMeasurePolicy)
                j0.b_2.A(U0.i_2.e, composer, currentCompositeKeyHash)
                val setCompositeKeyHash = U0.i_2.i
                // A1.g_2.z runs when composer.O is true or when composer.L() returns something
                // other than the composer.P value read at the top of the block; otherwise that
                // step is left out.
                if (composer.O || composer.L() != compositionLocal) {
                    A1.g_2.z(compositionLocal, composer, compositionLocal, setCompositeKeyHash)
                }
                j0.b_2.A(U0.i_2.c, composer, contentModifier)

                // Only ordinals 0 and 1 map to text, giving "A" and "B"; any further TestVariant
                // constant would reach the else branch and throw NoWhenBranchMatchedException.
                val labelText = when ((payload as TestVariant).ordinal) {
                    0 -> "A"
                    1 -> "B"
                    else -> throw NoWhenBranchMatchedException()
                }

                // Field h of the f6 read through g6_2.a is passed as the label style; kind 3 reads
                // field k of the same lookup instead.
                val f6Local = composer.k(g6_2.a) as f6
                x5_2.b(
                    labelText,
                    null,
                    0L,
                    0L,
                    j1.j_2.j,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    f6Local.h,
                    composer,
                    196608,
                    0,
                    65502
                )

                // Reached only on the path that entered the c0() block, after the label, so every
                // child is emitted before this call.
                composer.p(true)
            } else composer.skipToGroupEnd()
            Unit
        }

        2 -> {
            // Kind 2 hands its payload, cast to j5_2, to DismissibleItems.DismissibleItem with 0
            // as the last argument.
            val rowScope = first as b0_2
            val composer = second as o_2
            val mask = (third as Number).toInt()

            if ((mask and 17) != 16 || !composer.B()) {
                DismissibleItems.DismissibleItem(payload as j5_2, composer, 0)
            } else composer.skipToGroupEnd()
            Unit
        }

        3 -> {
            // Kind 3 shows the current value of a W_2 payload in a styled chip; the third argument
            // is only cast here, and there is no mask test.
            val dropdown = first as G.D_2
            val composer = second as o_2
            val index = (third as Number).toInt()

            val options = payload as W_2<*>
            // A null value shows "-"; a non-null value that is not a String fails the cast instead
            // of falling back.
            val selected = options.value as String? ?: "-"

            val f6Local = composer.k(g6_2.a) as f6
            val autoSize = f6Local.k
            val fontStyle = j1.j_2.j

            // Built step by step from v0.n_2.a: a_2.l with 6f, a_2.l with 12f, a_2.b with the p
            // colour of the f0.b0_2 local and W.e_2.a(64f), alignment to v0.c_2.a, then a_2.j with
            // 16f. Each call takes the previous result, so reordering changes the outcome.
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.l(v0.n_2.a, 0.0f, 6f, 1),
                    12f,
                    0.0f,
                    2
                ),
                (composer.k(c0.a) as f0.b0_2).p,
                W.e_2.a(64f)
            )
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(backgroundModifier, v0.c_2.a)
            val paddingModifier = androidx.compose.foundation.layout.a_2.j(alignedModifier, 16f)

            x5_2.b(
                selected,
                paddingModifier,
                0L,
                0L,
                fontStyle,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                autoSize,
                composer,
                196608,
                0,
                65500
            )
            Unit
        }

        4 -> {
            // Kind 4 draws a button whose content is ButtonContents.buttonLabel; it has no mask
            // test.
            val visibilityScope = first as G.D_2
            val composer = second as o_2
            val mask = (third as Number).toInt()

            // Y(5004770) and the p(false) below surround the read and write of the stored value,
            // and the button call comes only after p(false).
            composer.Y(5004770)

            // Remembers the click lambda across recompositions.
            val action: Any?
            val previous = composer.L()
            // j0.k_2.a marks an empty slot: only then is payload cast to A0.u, combined with 17 by
            // Cb.m_2 and stored through j0, so later calls get it back from L(). Payload is read
            // only on that first pass, so a later payload change does not reach the stored
            // handler.
            if (previous == j0.k_2.a) {
                val click = payload as A0.u
                val index = 17
                action = Cb.m_2(click, index)
                composer.j0(action)
            } else {
                action = previous
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as () -> Unit

            composer.p(false)

            f0.v_2.f(
                onClick,
                null,
                false,
                null,
                null,
                ButtonContents.buttonLabel,
                composer,
                1572870,
                62
            )
            Unit
        }

        5 -> {
            // Kind 5 draws one button per Pair in payload, each with its own click handler and
            // ActionButtonContent content.
            val topBarScope = first as b0_2
            val composer = second as o_2
            val mask = (third as Number).toInt()

            if ((mask and 17) != 16 || !composer.B()) {
                // Y(795408770) is followed at once by p(false), so nothing is emitted between
                // them.
                composer.Y(795408770)
                composer.p(false)

                @Suppress("UNCHECKED_CAST")
                val buttons = payload as List<Pair<*, *>>?
                if (buttons != null) {
                    composer.Y(795419580)
                    for (button in buttons) {
                        @Suppress("UNCHECKED_CAST")
                        val clickAction = button.second as () -> Unit
                        // Every iteration calls r0.d_2.e with the same key 1363983115 and a new
                        // ActionButtonContent(button, 0).
                        val content = r0.d_2.e(1363983115, ActionButtonContent(button, 0), composer)
                        f0.v_2.f(
                            clickAction,
                            null,
                            false,
                            null,
                            null,
                            content,
                            composer,
                            1572864,
                            62
                        )
                    }
                    composer.p(false)
                }
            } else composer.skipToGroupEnd()
            Unit
        }

        6 -> {
            // Kind 6 lays out a ToggleItem payload as its label followed by a control inside a
            // node.
            val panel = first as O.w_2
            val composer = second as o_2
            val mask = (third as Number).toInt()

            if ((mask and 17) != 16 || !composer.B()) {
                val backgroundModifier = androidx.compose.foundation.layout.c_2.b(v0.n_2.a, 1.0f)
                // The same 16f goes to a_2.j on the c_2.b modifier and to O.k_2.g for the measure
                // policy, so changing spacing moves both.
                val spacing = 16f
                val paddingModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, spacing)
                val rowMeasurePolicy = Y_2.a(O.k_2.g(spacing), v0.c_2.k, composer, 54)
                val compositionLocal = composer.P
                val currentCompositeKeyHash = composer.m()
                val contentModifier = v0.a_2.c(composer, paddingModifier)

                // Emits the layout node and applies its measure policy, locals and modifier.
                val factory = U0.i_2.b
                composer.c0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.m0()
                }
                j0.b_2.A(U0.i_2.f, composer, rowMeasurePolicy)
                j0.b_2.A(U0.i_2.e, composer, currentCompositeKeyHash)
                val setCompositeKeyHash = U0.i_2.i
                if (composer.O || composer.L() != compositionLocal) {
                    A1.g_2.z(compositionLocal, composer, compositionLocal, setCompositeKeyHash)
                }
                j0.b_2.A(U0.i_2.c, composer, contentModifier)

                val state = payload as ToggleItem
                val titleText = state.label
                val f6Local = composer.k(g6_2.a) as f6
                val autoSize = f6Local.h

                // The 1.0f weight with fill set to true passes this positive check;
                // LayoutWeightElement then sizes the label by weight against the unweighted
                // control that follows.
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                x5_2.b(
                    titleText,
                    LayoutWeightElement(1.0f, true),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    autoSize,
                    composer,
                    0,
                    0,
                    65532
                )

                val boxA = N_2.a
                val buttonShape = C0.u.e
                // The colours come from N_2.a with C0.u.e in both of its first two slots and
                // ThemeColors.accent third.
                val colors = N_2.a(buttonShape, buttonShape, ThemeColors.accent, composer)

                // state.checked is read on each call, so the control follows the ToggleItem's
                // current flag; the second argument is null.
                Q_2.a(
                    state.checked,
                    null,
                    false,
                    colors,
                    composer,
                    48
                )

                composer.p(true)
            } else composer.skipToGroupEnd()
            Unit
        }

        else -> {
            // Fallback for every kind outside 0 to 6: an InfoItem payload drawn as a 32f icon, a
            // weighted title and the detail text, in that order.
            val panel = first as O.w_2
            val composer = second as o_2
            val mask = (third as Number).toInt()

            if ((mask and 17) != 16 || !composer.B()) {
                val backgroundModifier = androidx.compose.foundation.layout.c_2.b(v0.n_2.a, 1.0f)
                val spacing = 16f
                val paddingModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, spacing)
                val rowMeasurePolicy = Y_2.a(O.k_2.g(spacing), v0.c_2.k, composer, 54)
                val compositionLocal = composer.P
                val currentCompositeKeyHash = composer.m()
                val contentModifier = v0.a_2.c(composer, paddingModifier)

                // Emits the layout node and applies its measure policy, locals and modifier.
                val factory = U0.i_2.b
                composer.c0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.m0()
                }
                j0.b_2.A(U0.i_2.f, composer, rowMeasurePolicy)
                j0.b_2.A(U0.i_2.e, composer, currentCompositeKeyHash)
                val setCompositeKeyHash = U0.i_2.i
                if (composer.O || composer.L() != compositionLocal) {
                    A1.g_2.z(compositionLocal, composer, compositionLocal, setCompositeKeyHash)
                }
                j0.b_2.A(U0.i_2.c, composer, contentModifier)

                val icon = AppIcons.entryIcon
                val fallbackColor = C0.u.e
                // Built from C0.u.e, the same value kind 6 passes to N_2.a.
                val fallbackColors = C0.l(5, fallbackColor)
                val iconModifier = androidx.compose.foundation.layout.c_2.k(v0.n_2.a, 32f)
                w3.f_2.c(icon, iconModifier, null, fallbackColors, composer, 1573296, 56)

                val dataState = payload as InfoItem
                val nameText = dataState.title
                // g6_2.a is kept in typographyLocal and read twice through composer.k; both reads
                // take field h, so the title and the detail get the same style.
                val typographyLocal: Q0_2 = g6_2.a
                val f6Local: f6 = composer.k(typographyLocal) as f6
                val autoSize = f6Local.h

                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                x5_2.b(
                    nameText,
                    LayoutWeightElement(1.0f, true),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    autoSize,
                    composer,
                    0,
                    0,
                    65532
                )

                // The detail text has a null second argument, with no weight modifier, so only the
                // title shares space by weight.
                val roleStyle = (composer.k(typographyLocal) as f6).h
                x5_2.b(
                    dataState.detail,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    roleStyle,
                    composer,
                    0,
                    0,
                    65534
                )

                // p(true) follows the last child, in the same order as kinds 1 and 6.
                composer.p(true)
            } else composer.skipToGroupEnd()
            Unit
        }
    }
}
