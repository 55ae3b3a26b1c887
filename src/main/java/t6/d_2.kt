package t6

import androidx.compose.runtime.Composer
import app.support.util.OptionButton

/** Restart lambda of OptionButton: runs it again with the arguments of the first call. */
class d_2(
    private val title: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: v0.q_2?,
    private val enabled: Boolean,
    private val paddingStart: r1.f_2?,
    private val paddingEnd: r1.f_2?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        OptionButton(
            title, selected, onClick, modifier, enabled, paddingStart, paddingEnd, composer,
            j0.b_2.E(changed or 1), defaults
        )
    }
}
