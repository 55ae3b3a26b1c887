/*
 * Lets the Compose runtime re-run one TextButton call on its own, with the arguments captured when
 * that call last ran.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package G6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support.util.TextButton

/** Restart block of AppHelpers.TextButton: runs the same call again. */
class i_2(
    private val changed: Int,
    private val onClick: () -> Unit,
    private val text: String?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // The runtime's Int is ignored; the captured mask, with force bit 0 set, is passed on so
        // the call recomposes instead of skipping.
        TextButton(text, enabled, onClick, modifier, composer, updateChangedFlags(changed or 1))
    }
}
