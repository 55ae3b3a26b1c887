/*
 * Lets the Compose runtime re-run one ComposeViewHost call, with the hosted-view state and
 * modifier captured when it last ran.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package M6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support.util.ComposeViewHost

/** Restart block of AppHelpers.ComposeViewHost (kind 5): runs the same call again. */
class b_2(
    private val state: lb.a_2,
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Force bit 0 makes the restarted call recompose rather than skip.
        ComposeViewHost(state, modifier, composer, updateChangedFlags(changed or 1))
    }
}
