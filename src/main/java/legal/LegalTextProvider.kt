package legal

import android.content.Context
import app.context.ContextHolder

/** The context the legal links of the subscription screen are written in. */
class LegalTextProvider {
    val context: Context get() = ContextHolder.get()
}
