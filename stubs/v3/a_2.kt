// Replacement for the shrunken name v3.a_2: androidx.work.impl.foreground.SystemForegroundDispatcher (static intent makers); hands on to it.
package v3

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

object a_2 {
    /** createStartForegroundIntent */
    @JvmStatic
    fun a(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
