package app.channel

import android.app.Activity

/**
 * The activity-bound channel that the social log-in flows of the scoped account repository go
 * through.
 */
class FlowChannel {
    var activity: Activity? = null
}
