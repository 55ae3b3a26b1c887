/*
 * Re-invokes LockContainer with every captured argument, including enabled, content and onClick,
 * and ignores the flags argument it receives.
 */
package com.quanoria.android.apps.uiads

import gf.e0_2
import i1.k_2
import y0.f_2

internal class LockContainerUpdate(
    private val enabled: Boolean,
    private val content: (f_2, Int) -> Unit,
    private val onClick: () -> Unit,
    private val modifier: k_2,
    private val changed: Int,
    private val changedDefault: Int
) : (f_2, Int) -> Unit {

    /**
     * changed is the one value altered: its lowest bit is set, so 4 becomes 5, before e0_2.J runs.
     */
    override fun invoke(composer: f_2, flags: Int) {

        //  0 - cause a recompose
        LockContainer(
            enabled = enabled,
            content = content,
            onClick = onClick,
            modifier = modifier,
            changed = e0_2.J(changed or 1),
            changedDefault = changedDefault,
            composer = composer
        )

    }

}
