/*
 * Uses an integer kind to decide how the untyped items and content are cast, either to compose a
 * notification row or to request autofill.
 */
package app.settings4

import android.view.autofill.AutofillManager
import androidx.compose.runtime.Composable
import ui.notifications.TimeBasedNotificationUI
import U0.b

class ItemContentRenderer(private val kind: Int, private val items: Any, private val content: Any) {
    @Composable
    operator fun invoke(index: Int) {
            // Only kind 0 composes a row; every other kind renders nothing.
            when (kind) {
                0 -> {
                    val items = items as List<*>

                    val item = items[index] as TimeBasedNotificationUI

                    val content = content as (TimeBasedNotificationUI) -> Unit

                    NotificationItemRow(item, content)
                }
                else -> Unit
            }
    }

    fun requestAutofill(left: Int, top: Int, right: Int, bottom: Int) {
        // Every kind reaches this branch, so wrong types in items or content make the casts throw.
        when(kind) {
            else -> {
                items as w0.b_2
                items.f.set(left, top, right, bottom)
                val id = (content as U0.H_2).b

                val manager = items.a.b as AutofillManager
                manager.requestAutofill(items.c, id, items.f)
            }
        }
    }

}
