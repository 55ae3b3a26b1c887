package M6

import androidx.compose.runtime.Composer
import app.support.util.ComposeViewHost

/** Restart lambda of ComposeViewHost (kind 5): runs it again with the arguments of the first call. */
class b_2(
    private val state: lb.a_2,
    private val changed: Int,
    private val kind: Int,
    private val modifier: v0.q_2?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeViewHost(state, modifier, composer, j0.b_2.E(changed or 1))
    }
}
