/*
 * Re-invokes AdsScreen with the captured content, modifier and default flags, ignoring the flags
 * argument it receives.
 */
package com.quanoria.android.apps.uiads

import gf.e0_2
import i1.k_2
import y0.f_2

internal class AdsScreenUpdate(
    private val content: (f_2, Int) -> Unit,
    private val modifier: k_2,
    private val changed: Int,
    private val changedDefault: Int
) : (f_2, Int) -> Unit {

    /**
     * The captured changed value gets its lowest bit set before e0_2.J is applied.
     */
    override fun invoke(composer: f_2, flags: Int) {

        //  0 - cause a recompose
        AdsScreen(
            content = content,
            modifier = modifier,
            changed = e0_2.J(changed or 1),
            changedDefault = changedDefault,
            composer = composer
        )

    }

}
