package firebase

import android.util.Log
import app.analytics.AnalyticsHelper

/**
 * Firebase's start-up state. Marking it initialized starts the analytics helper that the screens
 * log their views through.
 */
object FirebaseSetup {
    /** Where the Firebase helpers write their diagnostics. */
    var logger: (String) -> Unit = { Log.d("halo_firebase", it) }

    var initialized = false
        set(value) {
            field = value
            AnalyticsHelper.instance = if (value) AnalyticsHelper() else null
        }
}
