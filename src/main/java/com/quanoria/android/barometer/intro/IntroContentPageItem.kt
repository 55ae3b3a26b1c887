/*
 * Lays out one intro page as a vertical stack: an image area, a 50f-sized element, then the page
 * content. IntroContent_pageItem is the four-argument callback called for each page. It casts its
 * untyped arguments, unboxes the page index and the flags, and forwards them with its captured
 * modifier to the private builder. The builder emits the layout node directly through composer
 * calls, then calls IntroImage and IntroContent with flags derived from its own.
 */
package com.quanoria.android.barometer.intro

import a2.w_2
import aj.m_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.*
import gf.e0_2
import h7.c_2
import i0.l_2
import i1.i_2
import i1.k_2
import kotlin.jvm.internal.Lambda
import lj.g_2
import m0.j_2
import uk.p_2
import y0.b1_2
import y0.f_2
import y0.r0_2

internal class IntroContent_pageItem(
    private val modifier: k_2,
) : Lambda<Any?>(4), g_2 {

    /**
     * The arguments arrive untyped, and each cast throws ClassCastException if the caller passes
     * another type. page and changed accept any Number, which toInt truncates.
     */
    override fun M(
        this_: Any?,
        page: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        this_ as j_2
        val pageIndex = (page as Number).toInt()
        composer as f_2
        val changedFlags = (changed as Number).toInt()

        IntroContent_pageItemContent(
            page = pageIndex,
            modifier = modifier,
            composer = composer,
            changed = changedFlags,
        )
        return m_2.a
    }
}

// Column holding the page image, a spacer and the page content.
private fun IntroContent_pageItemContent(
    page: Int,
    modifier: k_2,
    composer: f_2,
    changed: Int,
) {
    val companion = i_2.c
    // The outer layout gets q_2.d on the bare companion modifier, so the caller's modifier reaches
    // only the content child, not the column.
    val columnModifier = q_2.d(companion)
    val composerImpl = composer as d_2
    composerImpl.c0(-483455358)
    // The measure policy comes from h_2.a with a_2.c and c_2.L, and e0_2.E writes it into the node
    // further down.
    val measurePolicy: w_2 = h_2.a(androidx.compose.foundation.layout.a_2.c, c_2.L, composerImpl)
    composerImpl.c0(-1323940314)
    val compositeKeyHash = p_2.U(composerImpl)
    val localMap: r0_2 = composerImpl.o()
    val constructor = androidx.compose.ui.node.d_2.b
    val materializer = androidx.compose.ui.layout.d_2.n(columnModifier)
    if (composerImpl.a !is y0.c_2) {
        p_2.a0()
    }
    composerImpl.f0()
    // When M is set, a new node is built with the d_2.b constructor; otherwise r0 is called
    // instead of creating one.
    if (composerImpl.M) {
        composerImpl.n(constructor)
    } else {
        composerImpl.r0()
    }
    // The measure policy and the local map from o() are written into the node as two separate
    // e0_2.E steps, each keyed by its own d_2 member.
    e0_2.E(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f)
    e0_2.E(composerImpl, localMap, androidx.compose.ui.node.d_2.e)
    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
    // The key hash is written only on the M path or when F() returns a different value, so an
    // unchanged hash skips the write.
    if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
        a3.e_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    a3.e_2.p(0, materializer, b1_2(composerImpl), composerImpl, 2058660585)

    val columnScope = l_2.a
    // Both children carry weight 1f, so the image and the content share the height left after the
    // 50f element. Only the image passes true as the second weight argument.
    val imageModifier = with(columnScope) { companion.weight(1f, true) }
    // Example: changed = 0x30 gives 0x30 shr 3 = 6, and 6 and 0xe = 6. Likewise, changed = 0x12
    // gives 2. Both children receive this same value, with changedMask 0.
    val childChanged = changed shr 3 and 0xe

    IntroImage(
        page = page,
        modifier = imageModifier,
        composer = composerImpl,
        changed = childChanged,
        changedMask = 0,
    )

    androidx.compose.foundation.layout.b_2.d(q_2.o(companion, 50f), composerImpl, 6)

    // The content child, not the image, receives the caller's modifier, extended with weight 1f.
    IntroContent(
        page = page,
        modifier = with(columnScope) { modifier.weight(1f) },
        composer = composerImpl,
        changed = childChanged,
        changedMask = 0,
    )

    composerImpl.u(false)
    composerImpl.u(true)
    composerImpl.u(false)
    composerImpl.u(false)
}
