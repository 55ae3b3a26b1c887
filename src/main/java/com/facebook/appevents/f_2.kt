// The app's R8-merged holder f_2 (modular version): the activity action run on screen resume and after a save; its ads are not rebuilt here, so it is a plain stand-in.
package com.facebook.appevents

import android.app.Activity

object f_2 {
    /** The activity action (an ad placement of the ads service, which is not rebuilt): nothing is shown. */
    @JvmStatic
    fun c(activity: Activity) {
    }
}
