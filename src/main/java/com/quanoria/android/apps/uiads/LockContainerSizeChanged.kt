package com.quanoria.android.apps.uiads

import u2.i_2
import y0.n0_2

/**
 * Stores each reported size in [state].
 */
internal class LockContainerSizeChanged(
    private val state: n0_2<i_2>
) : (i_2) -> Unit {

    override fun invoke(size: i_2) {
        // Each call overwrites the previous value, so only the latest size is kept.
        state.value = size
    }

}
