package app.analytics

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the screens the user views to Firebase Analytics; set at start (FirebaseSetup). */
class AnalyticsHelper {
    fun logScreenView(activity: FragmentActivity, screenName: String) {
        val params = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", activity.javaClass.simpleName)
        }
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params)
    }

    companion object {
        @JvmField
        var instance: AnalyticsHelper? = null
    }
}
