/*
 * Packs seven render bodies into one two-argument Function2 class and picks one with the integer
 * kind set at construction. The three untyped fields hold that body's inputs. invoke casts them to
 * kind-specific types, so a wrong field type fails with ClassCastException when invoke runs, not
 * when the object is built. Every branch casts p1 to j0.o_2 and p2 to Number, runs its body unless
 * a skip test passes, calls R() when it skips, and returns Unit. Several branches wrap the fields
 * in further Function objects such as ItemListContent, ClickLambdas, DrawLambdas, ItemClickLambdas
 * and ItemLambdas.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.callbacks

import O.Y_2
import O.a0_2
import O.b0_2
import O.i0_2
import O.k0_2
import actions.ItemClickLambdas
import androidx.compose.foundation.layout.FillElement
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.x1_2
import common.ClickLambdas
import common.ItemLambdas
import drawing.DrawLambdas
import app.barometer.ui.C0_2
import app.barometer.ui.F1_2
import app.barometer.ui.K1
import app.barometer.ui.Q3
import app.barometer.ui.n1_2
import app.barometer.ui.p1_2
import app.barometer.ui.s2_2
import app.barometer.ui.v0_2
import app.barometer.ui.x5_2
import app.barometer.ui.y0_2
import format.DateTextFormatter
import j0.P0_2
import j0.h0_2
import model.ActionItem
import state.ListSource
import theme.Palette
import widgets.NumberButtons
import java.util.ArrayList
import java.util.WeakHashMap
import j0.*
import I0.l
import I0.u
import v0.*
import C0.*
import I0.*
import S0.*
import O.a
import O.k

/**
 * The field types depend on kind: 0 takes List, ListSource and Function1; 1 takes F1_2,
 * DateTextFormatter and Function0; 2 takes Int?, Function0 and v0.n_2; 3 takes p1_2, C0_2 and
 * v0_2; 4 takes P0_2, Q3 and C0.S_2; 5 takes two j0.W_2 and an r0.c_2; any other kind takes
 * v0.q_2, ActionItem and Function1.
 */
class DateRangeContent(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Only read by the when in invoke; values 0 to 5 have their own branches, and every other
     * value, including 6, goes to the else branch.
     */
    val kind: Int = kind
    val primary: Any? = primary
    val secondary: Any? = secondary
    val tertiary: Any? = tertiary

    /**
     * Fixes kind at 6, so instances built this way always take the else branch, where primary is
     * cast back to v0.q_2, secondary to ActionItem and tertiary to Function1.
     */
    constructor(modifier: v0.q_2, onClick: Function1<*, *>, autosave: ActionItem) : this(
        primary = modifier,
        secondary = autosave,
        tertiary = onClick,
        kind = 6,
    )

    /**
     * Declared to return Any, but every branch ends in Unit; p2 must be a Number or the cast
     * throws before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Used only in the else branch as the full value when the item is enabled.
        val alphaFull = 1.0f
        val companion = v0.n_2.a
        // Shared marker compared by identity (===) against what L() returns; a match forces a new
        // lambda to be built and stored with j0().
        val empty = j0.k_2.a
        // Each kind renders a different composable body; all skip when nothing changed.
        return when (kind) {
            1 -> {
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                // Skip test: for changed = 6, (6 and 3) = 2, so the body is skipped only if B()
                // also returns true; for changed = 1 or 0 the masked value differs from 2 and the
                // body always runs.
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    val rowModifier: v0.q_2 = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
                        16f,
                    )
                    val rowMeasurePolicy: a0_2 = Y_2.a(O.k_2.a, v0.c_2.j, iconContainerColor, 0)
                    val rowHash = iconContainerColor.P
                    val rowLocals: h0_2 = iconContainerColor.m()
                    val rowContent: v0.q_2 = v0.a_2.c(iconContainerColor, rowModifier)
                    val applyCurrent: U0.A_2 = U0.i_2.b
                    // The same open sequence repeats for the row and for each cell: c0(), then
                    // l(applyCurrent) when O is true or m0() when it is false, then measure
                    // policy, locals and modifier set through j0.b_2.A.
                    iconContainerColor.c0()
                    if (iconContainerColor.O) {
                        iconContainerColor.l(applyCurrent)
                    } else {
                        iconContainerColor.m0()
                    }
                    val setMeasurePolicy: U0.h_2 = U0.i_2.f
                    j0.b_2.A(setMeasurePolicy, iconContainerColor, rowMeasurePolicy)
                    val setLocals: U0.h_2 = U0.i_2.e
                    j0.b_2.A(setLocals, iconContainerColor, rowLocals)
                    val setHash: U0.h_2 = U0.i_2.i
                    // The setter runs when O is true or when L() differs from the hash read before
                    // c0(), so it does not run again while neither condition holds.
                    if (iconContainerColor.O || iconContainerColor.L() != rowHash) {
                        A1.g_2.z(rowHash, iconContainerColor, rowHash, setHash)
                    }
                    val setModifier: U0.h_2 = U0.i_2.c
                    j0.b_2.A(setModifier, iconContainerColor, rowContent)

                    // Start date cell
                    val rowScope: b0_2 = b0_2.a
                    // Both date cells pass 1.0f to the same call, and the confirm cell passes
                    // 0.2f.
                    val startModifier: v0.q_2 = b0_2.a(rowScope, companion, 1.0f)
                    val boxAlignment: v0.h_2 = v0.c_2.a
                    val startMeasurePolicy: S0.L_2 = O.q_2.d(boxAlignment, false)
                    val startHash = iconContainerColor.P
                    val startLocals: h0_2 = iconContainerColor.m()
                    val startContent: v0.q_2 = v0.a_2.c(iconContainerColor, startModifier)
                    iconContainerColor.c0()
                    if (iconContainerColor.O) {
                        iconContainerColor.l(applyCurrent)
                    } else {
                        iconContainerColor.m0()
                    }
                    j0.b_2.A(setMeasurePolicy, iconContainerColor, startMeasurePolicy)
                    j0.b_2.A(setLocals, iconContainerColor, startLocals)
                    if (iconContainerColor.O || iconContainerColor.L() != startHash) {
                        A1.g_2.z(startHash, iconContainerColor, startHash, setHash)
                    }
                    j0.b_2.A(setModifier, iconContainerColor, startContent)
                    val selectedRange = primary as F1_2
                    val start: Long? = selectedRange.d()
                    val formatDate = secondary as DateTextFormatter
                    val startText: String?
                    if (start != null) {
                        val startMillis: Long? = selectedRange.d()
                        startText = if (startMillis != null) {
                            formatDate.format(2, startMillis)
                        } else {
                            null
                        }
                    } else {
                        startText = "Start Date"
                    }
                    // Each Y(...) opening is closed by p(false), and each cell's c0() by p(true),
                    // so the start cell ends with p(false) then p(true); keep these pairs in step
                    // when editing a cell.
                    iconContainerColor.Y(-675686208)
                    if (startText != null) {
                        x5_2.b(startText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, iconContainerColor, 0, 0, 131070)
                    }
                    iconContainerColor.p(false)
                    iconContainerColor.p(true)

                    // End date cell
                    val endModifier: v0.q_2 = b0_2.a(rowScope, companion, 1.0f)
                    val endMeasurePolicy: S0.L_2 = O.q_2.d(boxAlignment, false)
                    val endHash = iconContainerColor.P
                    val endLocals: h0_2 = iconContainerColor.m()
                    val endContent: v0.q_2 = v0.a_2.c(iconContainerColor, endModifier)
                    iconContainerColor.c0()
                    if (iconContainerColor.O) {
                        iconContainerColor.l(applyCurrent)
                    } else {
                        iconContainerColor.m0()
                    }
                    j0.b_2.A(setMeasurePolicy, iconContainerColor, endMeasurePolicy)
                    j0.b_2.A(setLocals, iconContainerColor, endLocals)
                    if (iconContainerColor.O || iconContainerColor.L() != endHash) {
                        A1.g_2.z(endHash, iconContainerColor, endHash, setHash)
                    }
                    j0.b_2.A(setModifier, iconContainerColor, endContent)
                    val endText: String?
                    if (selectedRange.c() != null) {
                        val endMillis: Long? = selectedRange.c()
                        endText = if (endMillis != null) {
                            formatDate.format(2, endMillis)
                        } else {
                            null
                        }
                    } else {
                        endText = "End Date"
                    }
                    iconContainerColor.Y(1359959465)
                    if (endText != null) {
                        x5_2.b(endText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, iconContainerColor, 0, 0, 131070)
                    }
                    iconContainerColor.p(false)
                    iconContainerColor.p(true)

                    // Confirm cell, shown once both dates are picked
                    val confirmModifier: v0.q_2 = b0_2.a(rowScope, companion, 0.2f)
                    // The confirm cell is always opened, even when it stays empty, so the row
                    // keeps three cells whether or not the icon shows.
                    val confirmMeasurePolicy: S0.L_2 = O.q_2.d(boxAlignment, false)
                    val confirmHash = iconContainerColor.P
                    val confirmLocals: h0_2 = iconContainerColor.m()
                    val confirmContent: v0.q_2 = v0.a_2.c(iconContainerColor, confirmModifier)
                    iconContainerColor.c0()
                    if (iconContainerColor.O) {
                        iconContainerColor.l(applyCurrent)
                    } else {
                        iconContainerColor.m0()
                    }
                    j0.b_2.A(setMeasurePolicy, iconContainerColor, confirmMeasurePolicy)
                    j0.b_2.A(setLocals, iconContainerColor, confirmLocals)
                    if (iconContainerColor.O || iconContainerColor.L() != confirmHash) {
                        A1.g_2.z(confirmHash, iconContainerColor, confirmHash, setHash)
                    }
                    j0.b_2.A(setModifier, iconContainerColor, confirmContent)
                    iconContainerColor.Y(1242318738)
                    // The icon and click handler appear only when both d() and c() are non-null;
                    // with just a start date picked the cell stays empty.
                    if (selectedRange.d() != null && selectedRange.c() != null) {
                        // The path is built at most once and stored in the static A4.h_2.c, so
                        // later calls reuse the cached value instead of rebuilding the builder and
                        // path list.
                        var doneIcon: I0.f_2? = A4.h_2.c
                        if (doneIcon == null) {
                            val builder = I0.e_2("Filled.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = I0.I_2.a
                            val fill = C0.V_2(C0.u.b)
                            val path = ArrayList<Any?>(32)
                            path.add(I0.o_2(9.0f, 16.2f))
                            path.add(I0.n_2(4.8f, 12.0f))
                            path.add(I0.v_2(-1.4f, 1.4f))
                            path.add(I0.n_2(9.0f, 19.0f))
                            path.add(I0.n_2(21.0f, 7.0f))
                            path.add(I0.v_2(-1.4f, -1.4f))
                            path.add(I0.n_2(9.0f, 16.2f))
                            path.add(I0.k_2.c)
                            I0.e_2.a(builder, path, fill)
                            doneIcon = builder.b()
                            A4.h_2.c = doneIcon
                        }
                        iconContainerColor.Y(5004770)
                        val onConfirm = tertiary as Function0<Unit>
                        val changedConfirm = iconContainerColor.g(onConfirm)
                        var confirmClick: Any? = iconContainerColor.L()
                        // A new ClickLambdas wrapping onConfirm is created only when g(onConfirm)
                        // returns true or L() yields the empty marker; otherwise the object
                        // returned by L() is reused as the click callback.
                        if (changedConfirm || confirmClick === empty) {
                            confirmClick = ClickLambdas(8, onConfirm)
                            iconContainerColor.j0(confirmClick)
                        }
                        val onClick = confirmClick as Function0<Unit>
                        iconContainerColor.p(false)
                        // The icon is passed with the text "Ok", a modifier built from the cached
                        // onClick, and the constants 48 and 8.
                        s2_2.b(
                            doneIcon,
                            "Ok",
                            androidx.compose.foundation.a_2.f(7, onClick, null, companion, false),
                            0L,
                            iconContainerColor,
                            48,
                            8,
                        )
                    }
                    // Closes, in reverse order of opening, the Y(1242318738) group, the confirm
                    // cell's c0() and the row's own c0() from the top of this branch.
                    iconContainerColor.p(false)
                    iconContainerColor.p(true)
                    iconContainerColor.p(true)
                } else {
                    // Reached only when the skip test passes; nothing in this branch is then
                    // built.
                    iconContainerColor.R()
                }
                Unit
            }

            // Wraps the three fields in ItemListContent with its own kind 0, keyed by 370068953
            // through r0.d_2.e, and hands it to x1_2.e together with a modifier built from
            // insetsHolder.k.
            0 -> {
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    val insetsCache: WeakHashMap<*, *> = i0_2.v
                    val insetsHolder: i0_2 = O.c_2.e(iconContainerColor)
                    // The flag argument is 0xf or 0x20, which is 0x2f.
                    val insetsModifier: v0.q_2 = k0_2.b(companion, O.N_2(insetsHolder.k, 0xf or 0x20))
                    x1_2.e(
                        48,
                        iconContainerColor,
                        r0.d_2.e(
                            370068953,
                            ItemListContent(
                                primary as List<*>,
                                secondary as ListSource,
                                tertiary as Function1<Any?, Unit>,
                                0,
                            ),
                            iconContainerColor,
                        ),
                        insetsModifier,
                    )
                } else {
                    iconContainerColor.R()
                }
                Unit
            }

            // Forwards primary as a nullable Int, secondary as the callback and tertiary as the
            // modifier straight to NumberButtons.NumberButton with no extra setup.
            2 -> {
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    NumberButtons.NumberButton(
                        primary as Int?,
                        secondary as Function0<Unit>,
                        tertiary as v0.n_2,
                        iconContainerColor,
                        0,
                    )
                } else {
                    iconContainerColor.R()
                }
                Unit
            }

            // Reads a nullable Long from c() and an Int from b() on the p1_2 state, then passes
            // both with the C0_2 value, a padded modifier and centerItems.c to y0_2.a.a with the
            // constant 199680.
            3 -> {
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    val datePickerDefaults: y0_2 = y0_2.a
                    val pickerState: p1_2 = (primary as p1_2)
                    val toViewModel: Long? = pickerState.c()
                    val viewModel: Int = pickerState.b()
                    val query2RowScope: v0.q_2 = androidx.compose.foundation.layout.a_2.i(companion, n1_2.f)
                    val centerItems: v0_2 = (tertiary as v0_2)
                    val query2RowScopeVerticalAlignment: Long = centerItems.c

                    datePickerDefaults.a(
                        toViewModel,
                        viewModel,
                        secondary as C0_2,
                        query2RowScope,
                        query2RowScopeVerticalAlignment,
                        iconContainerColor,
                        199680,
                    )
                } else {
                    iconContainerColor.R()
                }
                Unit
            }

            // The modifier chain starts with the string "indicator", then takes a K1 built from
            // prefs, then takes onRestoreDraft.c and the C0.S_2 value, and O.q_2.a receives the
            // result.
            4 -> {
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    val autosaveDebounceJob: v0.q_2 =
                        androidx.compose.ui.layout.a_2.c(companion, "indicator")
                    val prefs: P0_2 = (primary as P0_2)
                    val lifecycleOwner: Boolean = iconContainerColor.g(prefs)
                    var remember: Any? = iconContainerColor.L()
                    // K1(prefs, 2) is rebuilt only when g(prefs) returns true or L() returns the
                    // empty marker, so a stable prefs keeps the same K1 instance across calls.
                    if (lifecycleOwner || remember === empty) {
                        remember = K1(prefs, 2)
                        iconContainerColor.j0(remember)
                    }
                    val layered: v0.q_2 = androidx.compose.ui.graphics.a_2.a(
                        autosaveDebounceJob,
                        remember as Function1<Any?, Unit>,
                    )
                    val onRestoreDraft: Q3 = (secondary as Q3)
                    val centerItems: C0.S_2 = (tertiary as C0.S_2)
                    O.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            layered,
                            onRestoreDraft.c,
                            centerItems,
                        ),
                        iconContainerColor,
                        0,
                    )
                } else {
                    iconContainerColor.R()
                }
                Unit
            }

            // Builds a DrawLambdas from both j0.W_2 fields, attaches it to the FillElement
            // modifier, opens one node the same way as the kind 1 cells, and invokes tertiary
            // inside it before closing it with p(true).
            5 -> {
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    val query2RowScope: FillElement = androidx.compose.foundation.layout.c_2.c
                    iconContainerColor.Y(
                        -1633490746,
                    )
                    val toViewModel: j0.W_2<Any?> = (primary as j0.W_2<Any?>)
                    val onSelected2 =
                        iconContainerColor.g(
                            toViewModel,
                        )
                    val viewModel: j0.W_2<Any?> = (secondary as j0.W_2<Any?>)
                    val remember =
                        onSelected2 or iconContainerColor.g(
                            viewModel,
                        )
                    var onSelectionChanged: Any? = iconContainerColor.L()
                    // The two g() results are combined with a non-short-circuit or, so g() runs
                    // for both W_2 values on every pass, and either change rebuilds the
                    // DrawLambdas.
                    if (remember || onSelectionChanged === empty) {
                        onSelectionChanged =
                            DrawLambdas(
                                toViewModel,
                                viewModel,
                                1,
                            )
                        iconContainerColor.j0(
                            onSelectionChanged,
                        )
                    }
                    val physicalWidth =
                        onSelectionChanged as Function1<Any?, Unit>
                    iconContainerColor.p(
                        false,
                    )
                    val block: v0.q_2 =
                        androidx.compose.ui.draw.a_2.b(
                            query2RowScope,
                            physicalWidth,
                        )

                    val measurePolicy: S0.L_2 =
                        O.q_2.d(
                            v0.c_2.a,
                            false,
                        )
                    val properties = iconContainerColor.P
                    val composedModifier: h0_2 = iconContainerColor.m()
                    val scaleXY: v0.q_2 = v0.a_2.c(iconContainerColor, block)

                    val applyCurrent: U0.A_2 = U0.i_2.b
                    iconContainerColor.c0()
                    if (iconContainerColor.O) {
                        iconContainerColor.l(
                            applyCurrent,
                        )
                    } else {
                        iconContainerColor.m0()
                    }
                    j0.b_2.A(
                        U0.i_2.f,
                        iconContainerColor,
                        measurePolicy,
                    )
                    j0.b_2.A(
                        U0.i_2.e,
                        iconContainerColor,
                        composedModifier,
                    )
                    val setHash: U0.h_2 = U0.i_2.i
                    if (iconContainerColor.O || iconContainerColor.L() != properties) {
                        A1.g_2.z(
                            properties,
                            iconContainerColor,
                            properties,
                            setHash,
                        )
                    }
                    j0.b_2.A(
                        U0.i_2.c,
                        iconContainerColor,
                        scaleXY,
                    )
                    (tertiary as r0.c_2).invoke(iconContainerColor, 0)
                    // Closes the node opened by c0(); the tertiary content invoked just before it
                    // therefore sits inside this node.
                    iconContainerColor.p(
                        true,
                    )
                } else {
                    iconContainerColor.R()
                }
                Unit
            }

            else -> {
                // Builds a card for one ActionItem: clicking calls tertiary with the item through
                // ItemClickLambdas, and the body content comes from ItemLambdas with the item and
                // kind 6.
                val iconContainerColor: j0.o_2 = (p1 as j0.o_2)
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !iconContainerColor.B()) {
                    iconContainerColor.Y(
                        -1633490746,
                    )
                    val query2RowScope = tertiary as Function1<Any?, Unit>
                    val e =
                        iconContainerColor.g(query2RowScope)
                    val item = secondary as ActionItem
                    val f =
                        e or iconContainerColor.g(
                            item,
                        )
                    var it: Any? =
                        iconContainerColor.L()
                    // As in kind 5, g() is checked for both the callback and the item, and
                    // ItemClickLambdas(19, …) is rebuilt when either one returns true or L() gives
                    // the empty marker.
                    if (f || it === empty) {
                        it = ItemClickLambdas(
                            19, query2RowScope, item
                        )
                        iconContainerColor.j0(it)
                    }
                    val newest = it as Function0<Unit>
                    iconContainerColor.p(
                        false,
                    )
                    val size: Float
                    // A disabled item uses 0.7f and an enabled one uses alphaFull (1.0f); the
                    // value is passed to x1_2.g together with the click modifier built on primary.
                    if (!item.enabled) {
                        size = 0.7f
                    } else {
                        size = alphaFull
                    }
                    val q4: v0.q_2 = x1_2.g(
                        androidx.compose.foundation.a_2.f(7, newest, null, primary as v0.q_2, false),
                        size,
                    )
                    val fieldState: Long =
                        Palette.cardBackground
                    val k: Long =
                        C0.u.e

                    // Palette.cardBackground and C0.u.e go to f0.v_2.o with 48, C0.u.e also goes
                    // to a2_2.a with 2, and 24f goes to f0.v_2.p; the content is keyed by
                    // 707216499 and the call ends with the constants 221184 and 2.
                    f0.v_2.c(
                        q4, null, f0.v_2.o(fieldState, k, iconContainerColor, 48), f0.v_2.p(24f),
                        a2_2.a(k, 2),

                        r0.d_2.e(
                            707216499,
                            ItemLambdas(
                                item,
                                6,
                            ),
                            iconContainerColor,
                        ),
                        iconContainerColor,
                        221184,
                        2,
                    )
                } else {
                    iconContainerColor.R()
                }
                Unit
            }
        }
    }
}
