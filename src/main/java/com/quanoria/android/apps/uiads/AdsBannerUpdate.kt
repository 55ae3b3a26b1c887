/*
 * Re-invokes AdsBanner with the captured modifier and default flags, ignoring the flags argument
 * it is given.
 */
package com.quanoria.android.apps.uiads

import gf.e0_2
import i1.k_2
import y0.f_2

internal class AdsBannerUpdate(
    private val modifier: k_2,
    private val changed: Int,
    private val changedDefault: Int
) : (f_2, Int) -> Unit {

    /**
     * Only changed is altered, by setting its lowest bit.
     */
    override fun invoke(composer: f_2, flags: Int) {

        //  0 - cause a recompose
        AdsBanner(
            modifier = modifier,
            composer = composer,
            changed = e0_2.J(changed or 1),
            changedDefault = changedDefault
        )

    }

}
