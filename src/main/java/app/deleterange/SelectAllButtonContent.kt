/*
 * Button row content that passes R.string.select_all with the composer to m_2.Y and hands the
 * result to MaterialText.text, unless changed masked with 0x11 equals 16 while the composer is
 * skipping, in which case the group is skipped.
 */
package app.deleterange

import androidx.compose.runtime.Composer
import app.compose.layout.RowContentScope
import app.compose.material.MaterialText
import com.facebook.appevents.m_2
import com.telvilor.coreui.R

/**
 * Select All button text.
 */
object SelectAllButtonContent : Function3<RowContentScope, Composer, Int, Unit> {
    override fun invoke(a: RowContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
        MaterialText.text(
            m_2.Y(R.string.select_all, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 0, 0, 131070
        )
    }
}
