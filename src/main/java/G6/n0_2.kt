/*
 * Lets the Compose runtime re-run one SelectableList call on its own, with the selected index,
 * items and callback captured when it last ran.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package G6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support.util.SelectableList

/** Restart block of AppHelpers.SelectableList: runs the same call again. */
class n0_2(
    private val selectedIndex: Int,
    private val items: List<*>,
    private val onItemSelected: (Int) -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Setting bit 0 of the captured mask forces the restarted call to recompose rather than
        // skip; the runtime's own Int is not used.
        SelectableList(selectedIndex, items, onItemSelected, modifier, composer, updateChangedFlags(changed or 1))
    }
}
