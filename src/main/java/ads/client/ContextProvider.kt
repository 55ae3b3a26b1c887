package ads.client

import android.content.Context
import android.content.Intent

// Builds the intent that a notification of the autosave services opens (kind 1: the app's launcher
// screen).
class ContextProvider(val context: Context, val kind: Int) {
    fun createIntent(): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN)
}
