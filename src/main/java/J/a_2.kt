package J

import androidx.compose.runtime.Composer
import app.support.util.ContentContainer

/** Restart lambda of ContentContainer: runs it again with the arguments of the first call. */
class a_2(
    private val modifier: g2.p_2,
    private val alignment: o2.c_2?,
    private val content: r0.c_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ContentContainer(modifier, alignment, content, composer, j0.b_2.E(changed or 1), defaults)
    }
}
