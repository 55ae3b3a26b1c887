package app.channel

import android.app.Activity
import com.facebook.CallbackManager

/**
 * The activity-bound channel that the social log-in flows of the scoped account repository go
 * through.
 */
class FlowChannel {
    var activity: Activity? = null

    /** The Facebook log-in's callback manager, set anew for each log-in. */
    var callbackManager: CallbackManager? = null
}
