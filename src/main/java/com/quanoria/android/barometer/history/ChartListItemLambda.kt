/*
 * Draws one week of the history list as a swipe-to-dismiss row with DismissBackground behind and
 * ChartItem in front, then calls h_2.c and ConfirmationDialog. Two Boolean states made through
 * kd.a_2.S connect the steps: a full swipe towards the start sets the dialog flag, any non-Default
 * swipe value hands androidx.compose.runtime.f_2.f a block targeting Default, and only the
 * dialog's confirm calls onDelete with the week's id. New callbacks are built only when F returns
 * the sentinel b7.d_2.i or f returns true for the state they capture.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.lazy.b_2
import androidx.compose.material3.DismissDirection
import androidx.compose.material3.DismissValue
import androidx.compose.material3.h_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.*
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog
import i0.c0_2
import kotlin.jvm.internal.Lambda
import model.Weekly
import n1.r_2
import y0.f_2
import y0.n0_2
import java.util.Collections

/**
 * A swipe-to-delete row for one week, followed by a divider and a delete confirmation dialog.
 */
class ChartListItemLambda(
    private val items: List<Weekly>,
    private val onItemClick: (Long?) -> Unit,
    private val onEdit: (Long?) -> Unit,
    private val flags: Int,
    private val onDelete: (Long?) -> Unit
) : Lambda<Unit>(4), (b_2, Int, f_2, Int) -> Unit {

    override fun invoke(itemScope: b_2, index: Int, composer: f_2, changed: Int) {
        // Change flags for the item scope and the index
        var dirty = changed
        // Mask 0xe holds the itemScope bits; when they are zero, dirty gets 4 if f(itemScope) is
        // true, else 2.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as d_2).f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as d_2).d(index)) 32 else 16)
        }
        // The early return needs the masked dirty to equal 146 (2+16+128) and C() to be true;
        // dirty 18, which comes from zero incoming flags with both checks false, never qualifies.
        if ((dirty and 0x2db) == 146) {
            val composerImpl = composer as d_2
            if (composerImpl.C()) {
                composerImpl.W()
                return
            }
        }
        // index must lie within items, otherwise the list lookup throws.
        val item = items[index]
        val composerImpl = composer as d_2
        composerImpl.c0(-492369756)
        var visibleValue = composerImpl.F()
        val empty = b7.d_2.i
        // Matching the sentinel by identity means a new state, initially true, is created and
        // handed to p0; otherwise the object F returned is used as is.
        if (visibleValue === empty) {
            visibleValue = kd.a_2.S(true)
            composerImpl.p0(visibleValue)
        }
        composerImpl.u(false)
        val visibleState = visibleValue as n0_2<Boolean>
        composerImpl.c0(-492369756)
        var dialogValue = composerImpl.F()
        // The dialog flag starts false, so the dialog stays hidden until a swipe sets it.
        if (dialogValue === empty) {
            dialogValue = kd.a_2.S(false)
            composerImpl.p0(dialogValue)
        }
        composerImpl.u(false)
        val showDeleteDialogState = dialogValue as n0_2<Boolean>
        composerImpl.c0(1157296644)
        val visibleChanged = composerImpl.f(visibleState)
        var confirmValueChange = composerImpl.F()
        if (visibleChanged || confirmValueChange === empty) {
            // Only DismissedToStart is accepted; any other target returns false and leaves
            // visibleState as it was.
            confirmValueChange = { value: DismissValue ->
                if (value == DismissValue.DismissedToStart) {
                    visibleState.value = false
                    true
                } else {
                    false
                }
            }
            composerImpl.p0(confirmValueChange)
        }
        composerImpl.u(false)
        val positionalThreshold: u2.b_2.(Float) -> Float = { c0(96) }
        val dismissState = p0_2.b(confirmValueChange as (DismissValue) -> Boolean, positionalThreshold, composer)
        val direction = DismissDirection.EndToStart
        val swipeableState = dismissState.a
        // Swiped away towards the start: ask before deleting
        if (swipeableState.f() as DismissValue == (if (direction == DismissDirection.StartToEnd) DismissValue.DismissedToEnd else DismissValue.DismissedToStart)) {
            // direction is EndToStart, so the target compared against is DismissedToStart;
            // confirming does not clear this flag, only onDismiss does.
            showDeleteDialogState.value = true
        }
        composerImpl.c0(1149369273)
        if (swipeableState.f() as DismissValue != DismissValue.Default) {
            // Moves the row back to its resting position
            androidx.compose.runtime.f_2.f(Unit, {
                val state = dismissState.a
                // The target is Default, and the Float passed along is the current value of
                // state.k.
                state.b(DismissValue.Default, (state.k.value as Number).toFloat())
            }, composer)
        }
        composerImpl.u(false)
        val background = kd.a_2.r(composer, 230585770, { _: c0_2, backgroundComposer: f_2, backgroundChanged: Int ->
            if ((backgroundChanged and 0x51) == 16 && (backgroundComposer as d_2).C()) {
                (backgroundComposer as d_2).W()
            } else {
                DismissBackground(dismissState, backgroundComposer, 0)
            }
        })
        val content = kd.a_2.r(composer, 1907609097, { _: c0_2, contentComposer: f_2, contentChanged: Int ->
            if ((contentChanged and 0x51) == 16 && (contentComposer as d_2).C()) {
                (contentComposer as d_2).W()
            } else {
                // Bits 10-12 of flags move to bits 4-6, bits 4-6 move to bits 7-9, and 8 is added;
                // for example, flags 16 gives 128 or 8, which is 136.
                ChartItem(item, onItemClick, onEdit, null, contentComposer, (flags shr 6 and 0x70) or 8 or (flags shl 3 and 0x380), 8)
            }
        })
        val directions = Collections.singleton(direction)
        p0_2.a(dismissState, background, content, null, directions, composer, 25008, 8)
        h_2.c(null, 0.5f, r_2.e, composer, 432, 1)
        val message = mj.f_2.a0(com.quanoria.android.barometer.altimeter.R.string.are_you_sure_delete_item, composer)
        val showDialog = showDeleteDialogState.value
        // item.id may be null, and it is passed to onDelete as is.
        val onConfirm = { onDelete(item.id) }
        composerImpl.c0(1157296644)
        val dialogChanged = composerImpl.f(showDeleteDialogState)
        var onDismiss = composerImpl.F()
        if (dialogChanged || onDismiss === empty) {
            onDismiss = { showDeleteDialogState.value = false }
            composerImpl.p0(onDismiss)
        }
        composerImpl.u(false)
        ConfirmationDialog(message, showDialog, onConfirm, onDismiss as () -> Unit, composer, 0)
    }
}
