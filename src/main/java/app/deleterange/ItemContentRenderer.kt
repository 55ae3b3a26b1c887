/*
 * Renders one lazy list item by its index. It works out from the changed flags whether the item
 * scope or the index changed, then either composes the variant's content inside a replace group or
 * skips the whole group.
 */
package app.deleterange

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.navigation.ScreenOpener
import app.settings4.SettingsInfo
import ui.notifications.AutosaveUI
import app.ui.model.BarometricDataUI

/**
 * Item content of a lazy list: variant 0 shows a barometric data card, any other variant a
 * settings entry.
 */
@Suppress("UNCHECKED_CAST")
class ItemContentRenderer(
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    private val action: Function<*>,
    private val which: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, i: Int, composer: Composer, changed: Int) {
        // When bits 2 and 4 of changed are both unset, the composer is asked whether the scope
        // changed. For example, changed = 0 gives dirty = 4 for a changed scope and 2 for an
        // unchanged one.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // The index uses bits 16 and 32 in the same way: 32 if it changed, 16 if not.
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // Mask 0x93 keeps bits 1, 2, 16 and 128. The body runs unless exactly 2, 16 and 128 are
        // set, as happens with an unchanged scope (2) and index (16) when changed carries 128.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            when (which) {
                0 -> {
                    // The cast throws if the list holds another type at index i.
                    val item = items[i] as BarometricDataUI
                    composer.startReplaceGroup(1754023538)
                    com.facebook.appevents.g_2.e(item, onClick, action as (Any?, Any?) -> Unit, null, composer, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    val item = items[i] as AutosaveUI
                    composer.startReplaceGroup(-2902434)
                    val opener = action as ScreenOpener
                    SettingsInfo(item, onClick, opener, null, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
