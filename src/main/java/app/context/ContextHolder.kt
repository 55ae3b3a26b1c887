package app.context

import android.content.Context
import app.lifecycle.LifecycleManager

/** The application context in the user's language. */
object ContextHolder {
    fun get(): Context = requireNotNull(LifecycleManager.instance).getLocalizedContext()
}
