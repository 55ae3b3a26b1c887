package G6

import androidx.compose.runtime.Composer
import app.support.util.SelectableList

/** Restart lambda of SelectableList: runs it again with the arguments of the first call. */
class n0_2(
    private val selectedIndex: Int,
    private val items: List<*>,
    private val onItemSelected: (Int) -> Unit,
    private val modifier: v0.n_2?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        SelectableList(selectedIndex, items, onItemSelected, modifier, composer, j0.b_2.E(changed or 1))
    }
}
