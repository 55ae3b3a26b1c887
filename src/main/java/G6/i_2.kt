package G6

import androidx.compose.runtime.Composer
import app.support.util.TextButton

/** Restart lambda of TextButton: runs it again with the arguments of the first call. */
class i_2(
    private val changed: Int,
    private val onClick: () -> Unit,
    private val text: String?,
    private val modifier: v0.q_2?,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        TextButton(text, enabled, onClick, modifier, composer, j0.b_2.E(changed or 1))
    }
}
