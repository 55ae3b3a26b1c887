/*
 * On each call, runs FragmentContainer again with the captured modifier, fragment manager and
 * content callback and the given composer; the incoming flags are ignored.
 */
package com.quanoria.android.barometer.premium

import androidx.fragment.app.f_2
import composeutil.ComposeSupport
import androidx.compose.runtime.Composer
import transaction.ContainerTransaction
import androidx.compose.ui.Modifier

internal class FragmentContainerRecomposeLambda(
    private val modifier: Modifier,
    private val fragmentManager: f_2,
    private val content: (ContainerTransaction, Int) -> Unit,
    private val changed: Int,
    private val changedExtra: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // changed goes to updateChangedFlags with bit 0x1 set, so a captured 0x10 becomes 0x11.
        FragmentContainer(
            modifier = modifier,
            fragmentManager = fragmentManager,
            content = content,
            composer = composer,
            ComposeSupport.updateChangedFlags(changed or 0x1),
            changedExtra
        )
    }
}
