// Replacement for the shrunken name E1.a_2: the merged API 26 helpers of androidx.core (ContextCompat.startForegroundService, View.getAutofillId); hand on to the platform.
package E1

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

@RequiresApi(26)
object a_2 {
    /** Context.startForegroundService */
    @JvmStatic
    fun m(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }

    /** View.getAutofillId */
    @JvmStatic
    fun b(view: View): AutofillId = view.autofillId!!
}
