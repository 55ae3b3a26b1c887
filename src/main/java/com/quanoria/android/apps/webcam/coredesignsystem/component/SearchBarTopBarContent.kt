/*
 * Builds the content of a search top bar around a text field bound to queryState, mirroring its
 * focus into focusedState and letting focusRequester drive it. Typing writes straight into
 * queryState, while the keyboard action sends a non-empty query to onQueryChange and hides the
 * keyboard. Next to the field, one button calls onClear, and a pair of animated slots shows a
 * clear button while focused or a focus button while not. The clear button empties the query and
 * then walks the requester's nodes through the private helpers below, which search each node, its
 * delegates and its children for one that accepts focus.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.j_2
import androidx.compose.runtime.*
import androidx.compose.ui.focus.*
import androidx.compose.ui.focus.e_2
import d2.o0_2
import i0.c0_2
import i1.i_2
import n1.r_2
import v0.v0_2
import w0.n_2
import y0.f_2
import y0.n0_2

/**
 * Captures everything invoke needs, so the caller supplies only the scope, composer and flags;
 * changed is used only, masked with 0xe, as the flags handed to the hint text.
 */
internal class SearchBarTopBarContent(
    private val focusedState: n0_2<Boolean>,
    private val focusRequester: e_2,
    private val queryState: n0_2<String>,
    private val onQueryChange: (String) -> Unit,
    private val keyboard: o0_2?,
    private val changed: Int,
    private val hint: String,
    private val onClear: () -> Unit,
) : (c0_2, f_2, Int) -> Unit {
    override fun invoke(scope: c0_2, composer: f_2, flags: Int) {
        var dirty = flags
        // When the 0xe bits of flags are clear, the scope's bits come from composer.f(scope): 4 if
        // it reports a change, 2 if not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if ((composer as d_2).f(scope)) 4 else 2)
        }
        // The body is skipped only when the masked bits equal 18 and C() also holds; e.g. flags 16
        // with f(scope) false gives dirty 18, and 18 and 0x5b is 18, so W() runs instead. With
        // flags 0, dirty becomes 2 or 4 and the body always runs.
        if ((dirty and 0x5b) == 18 && (composer as d_2).C()) {
            composer.W()
        } else {
            val composerMarker = androidx.compose.runtime.e_2.a
            // Two nested b_2.s calls wrap the q_2.e(i_2.c, 1f) base, the inner one with 4f and
            // mask 14 and the outer one with 6f and mask 11; focus handling is added on top of
            // this below.
            val modifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.layout.b_2.s(q_2.e(i_2.c, 1f), 4f, 0f, 0f, 0f, 14),
                0f, 0f, 6f, 0f, 11
            )
            val composer2 = composer as d_2
            // Each c0 … u(false) pair brackets one cached lambda. The lambda is rebuilt only when
            // a key check reports a change or F() returns the b7.d_2.i marker; otherwise the
            // object from F() is reused.
            composer2.c0(1157296644)
            val focused = focusedState
            val focusedChanged = composer2.f(focused)
            var onFocusChanged = composer2.F()
            val empty = b7.d_2.i
            if (focusedChanged || onFocusChanged == empty) {
                // Copies every focus change into focusedState, which both animated slots read to
                // pick between the clear and focus buttons.
                onFocusChanged = { focusState: l1.m_2 ->
                    focused.value = focusState.isFocused
                }
                composer2.p0(onFocusChanged)
            }
            composer2.u(false)
            // The focus-change callback is attached first and focusRequester second, so the
            // requester sits outermost on this modifier.
            val modifier2 = androidx.compose.ui.focus.a_2.k(
                androidx.compose.ui.focus.a_2.w(
                    modifier,
                    onFocusChanged as (l1.m_2) -> Unit
                ), focusRequester
            )
            val query = queryState
            val value = query.value
            val textFieldDefaults = v0_2.a
            // containerColor is passed five times and textColor twice to v0_2.c, so those slots
            // share one value.
            val containerColor = r_2.h
            val textColor = r_2.e
            composer2.c0(568209592)
            val unfocusedTextColor = j_2.g(n_2.x, composer2)
            val errorTextColor = j_2.g(n_2.m, composer2)
            val errorContainerColor = j_2.g(n_2.c, composer2)
            val cursorColor = j_2.g(n_2.b, composer2)
            val errorCursorColor = j_2.g(n_2.l, composer2)
            val selectionColors = composer2.l(androidx.compose.foundation.text.selection.h_2.a) as r0.k_2
            // Each disabled color is the theme lookup passed through r_2.b with 0.38f; the
            // disabled prefix and suffix colors reuse their own token rather than a separate one.
            val disabledIndicatorColor = r_2.b(j_2.g(n_2.e, composer2), 0.38f)
            val errorIndicatorColor = j_2.g(n_2.k, composer2)
            val focusedLeadingIconColor = j_2.g(n_2.u, composer2)
            val unfocusedLeadingIconColor = j_2.g(n_2.C, composer2)
            val disabledLeadingIconColor = r_2.b(j_2.g(n_2.h, composer2), 0.38f)
            val errorLeadingIconColor = j_2.g(n_2.o, composer2)
            val focusedTrailingIconColor = j_2.g(n_2.w, composer2)
            val unfocusedTrailingIconColor = j_2.g(n_2.E, composer2)
            val disabledTrailingIconColor = r_2.b(j_2.g(n_2.j, composer2), 0.38f)
            val errorTrailingIconColor = j_2.g(n_2.q, composer2)
            val focusedLabelColor = j_2.g(n_2.t, composer2)
            val unfocusedLabelColor = j_2.g(n_2.B, composer2)
            val disabledLabelColor = r_2.b(j_2.g(n_2.g, composer2), 0.38f)
            val errorLabelColor = j_2.g(n_2.n, composer2)
            // One token feeds the focused, unfocused and error placeholder colors, while the
            // disabled placeholder comes from n_2.f.
            val placeholderToken = n_2.y
            val focusedPlaceholderColor = j_2.g(placeholderToken, composer2)
            val unfocusedPlaceholderColor = j_2.g(placeholderToken, composer2)
            val disabledPlaceholderColor = r_2.b(j_2.g(n_2.f, composer2), 0.38f)
            val errorPlaceholderColor = j_2.g(placeholderToken, composer2)
            val focusedSupportingTextColor = j_2.g(n_2.v, composer2)
            val unfocusedSupportingTextColor = j_2.g(n_2.D, composer2)
            val disabledSupportingTextColor = r_2.b(j_2.g(n_2.i, composer2), 0.38f)
            val errorSupportingTextColor = j_2.g(n_2.p, composer2)
            val prefixToken = n_2.z
            val focusedPrefixColor = j_2.g(prefixToken, composer2)
            val unfocusedPrefixColor = j_2.g(prefixToken, composer2)
            val disabledPrefixColor = r_2.b(j_2.g(prefixToken, composer2), 0.38f)
            val errorPrefixColor = j_2.g(prefixToken, composer2)
            val suffixToken = n_2.A
            // Colors are passed by position, so moving any argument changes which slot it fills.
            val textFieldColors = v0_2.c(
                textColor, unfocusedTextColor, textColor, errorTextColor,
                containerColor, containerColor, containerColor, errorContainerColor,
                cursorColor, errorCursorColor, selectionColors,
                containerColor, containerColor, disabledIndicatorColor, errorIndicatorColor,
                focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor,
                focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor,
                focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
                focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor,
                focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor,
                errorSupportingTextColor,
                focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
                j_2.g(suffixToken, composer2), j_2.g(suffixToken, composer2),
                r_2.b(j_2.g(suffixToken, composer2), 0.38f), j_2.g(suffixToken, composer2),
                composer2, 0, 0
            )
            composer2.u(false)
            val keyboardOptions = p0.i_2.a(0, 7, 7)
            composer2.c0(1618982084)
            val onSearchQuery = onQueryChange
            val controller = keyboard
            // Using or instead of || makes all three f calls run on every pass, so the number of
            // calls never depends on an earlier result; the lambda is rebuilt if any captured
            // value changed.
            val doneKeysChanged = composer2.f(query) or composer2.f(onSearchQuery) or composer2.f(controller)
            var onDone = composer2.F()
            if (doneKeysChanged || onDone == empty) {
                // The query is read from queryState when the action fires, not from the value read
                // during composition. With an empty query, the action only hides the keyboard;
                // with "cam", it first passes "cam" to onQueryChange.
                onDone = { _: p0.g_2 ->
                    if (query.value.length > 0) {
                        onSearchQuery(query.value)
                    }
                    // Hides the software keyboard through the platform text input service.
                    if (controller != null) {
                        controller.hide()
                    }
                }
                composer2.p0(onDone)
            }
            composer2.u(false)
            val keyboardActions = p0.h_2(onDone as (p0.g_2) -> Unit, 62)
            composer2.c0(1157296644)
            val queryChanged = composer2.f(query)
            var onValueChange = composer2.F()
            if (queryChanged || onValueChange == empty) {
                // Typing only writes queryState and never calls onQueryChange, so callers see the
                // text only through the keyboard action.
                onValueChange = { text: String ->
                    query.value = text
                }
                composer2.p0(onValueChange)
            }
            composer2.u(false)
            val hintText = hint
            val changedFlags = changed
            val onClick = onClear
            val requester = focusRequester
            val scopeFlags = dirty
            // value and onValueChange come first, then three composable blocks in order: the hint,
            // the onClear button, and the animated clear and focus pair.
            androidx.compose.material3.e0_2.b(
                value, onValueChange as (String) -> Unit,
                modifier2, false, false, null,
                null,
                kd.a_2.r(composer2, -164378649, { placeholderComposer: f_2, placeholderFlags: Int ->
                    if ((placeholderFlags and 0xb) == 2 && (placeholderComposer as d_2).C()) {
                        placeholderComposer.W()
                    } else {
                        val placeholderMarker = androidx.compose.runtime.e_2.a
                        // The hint text is drawn with changed and 0xe as its flags.
                        androidx.compose.material3.a1_2.b(
                            hintText, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, placeholderComposer, changedFlags and 0xe, 0, 131070
                        )
                    }
                }),
                kd.a_2.r(composer2, -1052416186, { buttonComposer: f_2, buttonFlags: Int ->
                    if ((buttonFlags and 0xb) == 2 && (buttonComposer as d_2).C()) {
                        buttonComposer.W()
                    } else {
                        val buttonMarker = androidx.compose.runtime.e_2.a
                        val buttonComposerImpl = buttonComposer as d_2
                        buttonComposerImpl.c0(1157296644)
                        // Keyed on onClick, so a new onClear from the caller replaces the cached
                        // wrapper.
                        val clickChanged = buttonComposerImpl.f(onClick)
                        var onButtonClick = buttonComposerImpl.F()
                        if (clickChanged || onButtonClick == b7.d_2.i) {
                            onButtonClick = {
                                onClick()
                            }
                            buttonComposerImpl.p0(onButtonClick)
                        }
                        buttonComposerImpl.u(false)
                        // Shows SearchBarIcons.actionIcon; pressing it calls onClear without
                        // touching queryState or focus.
                        androidx.compose.material3.h_2.d(
                            onButtonClick as () -> Unit, null, false, null, null,
                            SearchBarIcons.actionIcon, buttonComposerImpl, 196608, 30
                        )
                    }
                }),
                kd.a_2.r(composer2, -1940453723, { iconComposer: f_2, iconFlags: Int ->
                    if ((iconFlags and 0xb) == 2 && (iconComposer as d_2).C()) {
                        iconComposer.W()
                    } else {
                        val iconMarker = androidx.compose.runtime.e_2.a
                        // isFocused and the later focused.value read the same state, so exactly
                        // one of the two a_2.d calls gets true: while focused the clear button
                        // shows, otherwise the focus button.
                        val isFocused = focused.value
                        val enter = androidx.compose.animation.g_2.f(null, 0f, 3)
                        val exit = androidx.compose.animation.g_2.g(null, 3)
                        val clearContent = kd.a_2.r(
                            iconComposer, 1683355853,
                            { _: c0.h_2, contentComposer: f_2, _: Int ->
                                val contentMarker = androidx.compose.runtime.e_2.a
                                val contentComposerImpl = contentComposer as d_2
                                contentComposerImpl.c0(511388516)
                                // Keyed on both query and requester because the click touches
                                // both.
                                val clearKeysChanged = contentComposerImpl.f(query) or contentComposerImpl.f(requester)
                                var onClearClick = contentComposerImpl.F()
                                if (clearKeysChanged || onClearClick == b7.d_2.i) {
                                    // Clears the text first and then asks for focus through
                                    // requestFocus, so the field is already empty when focus comes
                                    // back; onQueryChange is not called.
                                    onClearClick = {
                                        query.value = ""
                                        requestFocus(requester)
                                    }
                                    contentComposerImpl.p0(onClearClick)
                                }
                                contentComposerImpl.u(false)
                                androidx.compose.material3.h_2.d(
                                    onClearClick as () -> Unit, null, false, null, null,
                                    SearchBarIcons.clearIcon, contentComposerImpl, 196608, 30
                                )
                            }
                        )
                        // Keeps the scope bits from the outer dirty flags and adds the constant
                        // 0x186c00; for scopeFlags 4 this gives 0x186c04, and both animated slots
                        // share it.
                        val visibilityFlags = (scopeFlags and 0xe) or 0x186c00
                        androidx.compose.animation.a_2.d(
                            scope, isFocused, null, enter, exit, null, clearContent,
                            iconComposer, visibilityFlags, 18
                        )
                        androidx.compose.animation.a_2.d(
                            scope, !focused.value, null,
                            androidx.compose.animation.g_2.f(null, 0f, 3),
                            androidx.compose.animation.g_2.g(null, 3), null,
                            kd.a_2.r(iconComposer, 973249910, { _: c0.h_2, contentComposer: f_2, _: Int ->
                                val contentMarker = androidx.compose.runtime.e_2.a
                                val contentComposerImpl = contentComposer as d_2
                                contentComposerImpl.c0(1157296644)
                                val requesterChanged = contentComposerImpl.f(requester)
                                var onFocusClick = contentComposerImpl.F()
                                if (requesterChanged || onFocusClick == b7.d_2.i) {
                                    // Asks for focus through requester.a() directly, unlike the
                                    // clear button, which goes through requestFocus.
                                    onFocusClick = {
                                        requester.a()
                                    }
                                    contentComposerImpl.p0(onFocusClick)
                                }
                                contentComposerImpl.u(false)
                                androidx.compose.material3.h_2.d(
                                    onFocusClick as () -> Unit, null, false, null, null,
                                    SearchBarIcons.focusIcon, contentComposerImpl, 196608, 30
                                )
                            }),
                            iconComposer, visibilityFlags, 18
                        )
                    }
                }),
                null, null, null, false, null,
                keyboardOptions, keyboardActions,
                true, 1, 0, null, null,
                textFieldColors, composer2, 918552576, 113246208,
                0, 3701880
            )
        }
    }
}

/**
 * Asks each node registered on [focusRequester] for focus, stopping at the first
 * focus target that accepts it.
 */
private fun requestFocus(focusRequester: e_2) {
    val requesterNodes = focusRequester.a
    // check throws IllegalStateException carrying the listed fixes when l() is false, before any
    // node is visited.
    check(requesterNodes.l()) {
        "\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
    }
    val size = requesterNodes.c
    // With no registered nodes nothing happens. Otherwise nodes are tried in array order; e.g.
    // with three nodes where only the second accepts, the loop ends at index 1 and the third is
    // never asked.
    if (size > 0) {
        val content = requesterNodes.a
        var index = 0
        do {
            val requesterNode = content[index] as l1.k_2
            val found = requestFocusFrom(requesterNode as androidx.compose.ui.c_2)
        } while (!found && ++index < size)
    }
}

/**
 * Tries the requester node itself and its delegates first, then walks its children
 * depth-first for focus target nodes (kind mask 0x400).
 */
private fun requestFocusFrom(requesterNode: androidx.compose.ui.c_2): Boolean {
    // The node's own chain through .a is tried before any child, so a target on the requester
    // itself wins over one below it.
    if (requestFocusOnSelfOrDelegates(requesterNode.a)) {
        return true
    }
    val root = requesterNode.a
    // check throws if root.m is false, before the stack is allocated.
    check(root.m) { "visitChildren called on an unattached node" }
    // Explicit stack with room for 16 entries to start; n(c - 1) takes the last entry, so the most
    // recently pushed branch is explored first.
    val branches = z0.g_2(arrayOfNulls<androidx.compose.ui.c_2>(16))
    val child = root.f
    // With no f child, gg.f_2.b is given the root itself; otherwise that child alone starts the
    // stack.
    if (child == null) {
        gg.f_2.b(branches, root)
    } else {
        branches.d(child)
    }
    while (branches.l()) {
        val branch = branches.n(branches.c - 1)
        // A branch whose d lacks bit 0x400 is handed to gg.f_2.b instead of being scanned.
        if ((branch.d and 0x400) == 0) {
            gg.f_2.b(branches, branch)
            continue
        }
        var node: androidx.compose.ui.c_2? = branch
        // Follows f links to the first node whose c has 0x400 and tries only that one; if it
        // refuses, break skips the rest of the chain, so each branch gives at most one attempt.
        while (node != null) {
            if ((node.c and 0x400) != 0) {
                if (requestFocusOnSelfOrDelegates(node)) {
                    return true
                }
                break
            }
            node = node.f
        }
    }
    // Reached when the stack empties with no node accepting focus.
    return false
}

/** Visits [start] and the focus-capable nodes it delegates to, requesting focus on each target. */
private fun requestFocusOnSelfOrDelegates(start: androidx.compose.ui.c_2?): Boolean {
    // node is the entry under examination and stack holds entries still to visit; the stack is
    // allocated only once a second matching delegate turns up.
    var node = start
    var stack: z0.g_2<androidx.compose.ui.c_2>? = null
    while (node != null) {
        // A focus.f_2 node is asked through a_2.m, and true ends the whole search; a refusal falls
        // through to the next stacked entry.
        if (node is androidx.compose.ui.focus.f_2) {
            if (androidx.compose.ui.focus.a_2.m(node)) {
                return true
            }
        } else if ((node.c and 0x400) != 0 && node is c2.g_2) {
            var delegate = node.o
            var count = 0
            while (delegate != null) {
                if ((delegate.c and 0x400) != 0) {
                    // The first match replaces node. On the second, that first match and the new
                    // one are both pushed and node is cleared, and any later match is just pushed;
                    // e.g. delegates A (match), B, C (match) leave count 2 and the stack holding A
                    // then C.
                    if (++count == 1) {
                        node = delegate
                    } else {
                        val pending = stack ?: z0.g_2(arrayOfNulls<androidx.compose.ui.c_2>(16)).also { stack = it }
                        // node is non-null only at the second match, so the first match is pushed
                        // exactly once.
                        if (node != null) {
                            pending.d(node)
                            node = null
                        }
                        pending.d(delegate)
                    }
                }
                delegate = delegate.f
            }
            // With exactly one match the loop continues on that delegate without touching the
            // stack; with none or several, the next node comes from gg.f_2.f(stack).
            if (count == 1) {
                continue
            }
        }
        // Also reached for a node that is neither a focus.f_2 nor a matching c2.g_2.
        node = gg.f_2.f(stack)
    }
    return false
}
