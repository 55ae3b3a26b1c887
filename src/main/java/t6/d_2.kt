/*
 * Stores the arguments of one OptionButton call and makes that same call again with the given
 * composer when Compose restarts the scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package t6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.support.util.OptionButton

/** Restart block of AppHelpers.OptionButton: runs the same call again. */
class d_2(
    private val title: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val paddingStart: Dp?,
    private val paddingEnd: Dp?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // The stored flags are passed with their lowest bit set, and updateChangedFlags adapts
        // them to the restarted call.
        OptionButton(title, selected, onClick, modifier, enabled, paddingStart, paddingEnd, composer, updateChangedFlags(changed or 1), defaults)
    }
}
