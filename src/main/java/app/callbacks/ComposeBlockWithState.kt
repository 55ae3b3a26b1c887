/*
 * ComposeBlockWithState is a Function2 that receives a composer and an int flag, switches on
 * caseIndex to one of four content bodies, and always returns Unit. Each body first tests the low
 * two bits of the flag; when they equal 2 and the composer's B() is true, only R() is called.
 * Cases 0 and 2 keep their click block in a composer slot and rebuild it only when an input
 * reports a change or the slot still holds j0.k_2.a. Case 1 emits a layout node whose modifier
 * wraps ComposeBlock case 6, and the else case shows two animated sections driven by one boolean
 * state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.callbacks

import O.b0_2
import android.content.Context
import app.actions.PendingAction
import app.deleterange.AnimatedSection
import app.drawer.DrawerMenu
import app.labels.ButtonContent
import app.sections.AlternateContent
import app.barometer.ui.a2_2
import app.barometer.ui.f4_2
import app.barometer.ui.s5_2
import g0.e0_2
import j0.*
import v0.*

class ComposeBlockWithState(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // A slot read from L() that equals this value counts as unfilled, so a new block is built
        // and stored.
        val empty = j0.k_2.a
        when (caseIndex) {
            0 -> {
                val current = composer as j0.o_2
                // Example: a flag of 6 gives 6 and 3 = 2, so if B() is true only R() runs; a flag
                // of 5 gives 1, and the content is built.
                if ((3 and (changed as Number).toInt()) == 2 && current.B()) {
                    current.R()
                } else {
                    val entries = DrawerEntries.items
                    current.Y(-1746271574)
                    val context = captured2 as Context
                    val contextChanged = current.i(context)
                    val threshold = captured3 as ThresholdContinuation2
                    // Kotlin's or on booleans evaluates both sides, so i or g is called for every
                    // input on each pass, even after one has reported a change.
                    val thresholdChanged = contextChanged or current.g(threshold)
                    val source = captured4 as PressureSource
                    val anyChanged = thresholdChanged or current.i(source)
                    var onSelect = current.L()
                    if (anyChanged || onSelect == empty) {
                        onSelect = ComposeBlock(context, threshold, source, 0)
                        current.j0(onSelect)
                    }
                    val onSelectBlock = onSelect as Function1<Any?, Any?>
                    current.p(false)
                    // The freshly cached or reused block becomes the select handler for the static
                    // DrawerEntries.items list.
                    DrawerMenu.render(captured1 as a2_2, entries, onSelectBlock, current, 0)
                }
            }
            1 -> {
                val current = composer as j0.o_2
                if ((3 and (changed as Number).toInt()) == 2 && current.B()) {
                    current.R()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(v0.n_2.a, "Container")
                    val labelState = captured1 as j0.W_2<Any?>
                    // The property reference, not the state's current value, is passed so that
                    // case 6 reads the label size at draw time.
                    val labelSize = labelState::value
                    val alignment = e0_2.d(captured2 as s5_2)
                    f4_2.a
                    val padding = captured3 as O.T_2
                    // ComposeBlock case 6 casts its captures to KProperty0, O.T_2 and v0.f_2 in
                    // this order, so alignment must be a v0.f_2.
                    val modifier = androidx.compose.ui.draw.a_2.c(container, ComposeBlock(labelSize, padding, alignment, 6))
                    val measurePolicy = O.q_2.d(v0.c_2.a, true)
                    val compositeKeyHash = current.P
                    val localMap = current.m()
                    val materialized = v0.a_2.c(current, modifier)
                    val factory = U0.i_2.b
                    current.c0()
                    // The same O flag that picks l(factory) over m0() also forces the hash write
                    // below.
                    if (current.O) {
                        current.l(factory)
                    } else {
                        current.m0()
                    }
                    j0.b_2.A(U0.i_2.f, current, measurePolicy)
                    j0.b_2.A(U0.i_2.e, current, localMap)
                    val setHash = U0.i_2.i
                    // The hash is written when O is true or when the slot value read by L()
                    // differs from compositeKeyHash.
                    if (current.O || current.L() != compositeKeyHash) {
                        A1.g_2.z(compositeKeyHash, current, compositeKeyHash, setHash)
                    }
                    j0.b_2.A(U0.i_2.c, current, materialized)
                    (captured4 as r0.c_2).invoke(current, 0)
                    current.p(true)
                }
            }
            2 -> {
                val current = composer as j0.o_2
                if ((3 and (changed as Number).toInt()) == 2 && current.B()) {
                    current.R()
                } else {
                    current.Y(-1224400529)
                    val onConfirm = captured1 as Function2<Any?, Any?, Any?>
                    val confirmChanged = current.g(onConfirm)
                    val onDismiss = captured2 as Function0<Any?>
                    val anyChanged = current.g(onDismiss) or confirmChanged
                    var onClick = current.L()
                    if (anyChanged || onClick == empty) {
                        val firstState = captured3 as j0.W_2<Any?>
                        val secondState = captured4 as j0.W_2<Any?>
                        // One PendingAction tagged 7 bundles both callbacks and both states as the
                        // click block.
                        val action = PendingAction(onConfirm, onDismiss, firstState, secondState, 7)
                        current.j0(action)
                        onClick = action
                    }
                    val onClickBlock = onClick as Function0<Any?>
                    current.p(false)
                    f0.v_2.b(onClickBlock, null, false, null, null, null, null, ButtonContent.label, current, 805306368, 510)
                }
            }
            else -> {
                val current = composer as j0.o_2
                // The same two-bit test as the other cases, with the operands written in reverse
                // order.
                if (((changed as Number).toInt() and 3) == 2 && current.B()) {
                    current.R()
                } else {
                    val visibleState = captured2 as j0.W_2<Any?>
                    val visible = visibleState.value as Boolean
                    val enter = G.S_2.c(null, 3)
                    val exit = G.S_2.d(null, 3)
                    val sectionState = captured4 as j0.W_2<Any?>
                    val section = captured3 as A0.u
                    // Both sections use captured1 as their animation scope and share section and
                    // sectionState, while enter and exit come from G.S_2 with null and 3.
                    val content = r0.d_2.e(1683355853, AnimatedSection(2, section, sectionState), current)
                    androidx.compose.animation.b_2.b(captured1 as b0_2, visible, null, enter, exit, null, content, current, 1600512)
                    // the alternate content shows while the first one is hidden
                    val hidden = !(visibleState.value as Boolean)
                    val enterAlternate = G.S_2.c(null, 3)
                    val exitAlternate = G.S_2.d(null, 3)
                    val alternate = r0.d_2.e(973249910, AlternateContent(section, 4), current)
                    androidx.compose.animation.b_2.b(captured1 as b0_2, hidden, null, enterAlternate, exitAlternate, null, alternate, current, 1600512)
                }
            }
        }
        return Unit
    }
}
