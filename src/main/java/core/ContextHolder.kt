package core

import android.content.Context

/** Holds the application context for code that has none of its own, such as the widget's click actions. */
class ContextHolder(val context: Context)
