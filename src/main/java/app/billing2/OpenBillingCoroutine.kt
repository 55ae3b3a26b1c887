/*
 * Opens BillingFragment inside a FullscreenActivity once the lifecycle owner is resumed. invoke
 * suspends in withResumed until the owner reaches RESUMED. It then checks the source name, wraps
 * it in the fragment extras bundle and starts the activity.
 */
package app.billing2

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import app.navigation.fragmentExtras as fragmentBundle

class OpenBillingCoroutine(
    private val lifecycleOwner: FragmentActivity,
    private val sourceName: String,
    private val activity: FragmentActivity,
    private val newTask: Boolean,
) {

    /**
     * A blank sourceName throws IllegalArgumentException from inside the block, only after the
     * owner is resumed, and then no activity is started.
     */
    suspend operator fun invoke() {
        lifecycleOwner.withResumed {
            val fragmentClass = BillingFragment::class
            if (sourceName.isBlank()) {
                throw IllegalArgumentException("Source name should not be blank")
            }
            val bundle = fragmentBundle(fragmentClass, bundleOf("sourceName" to sourceName))
            val intent = Intent(activity, FullscreenActivity::class.java)
            intent.putExtras(bundle)
            // Without newTask the billing screen opens without a transition animation
            if (!newTask) {
                // Assigning flags replaces any flags the intent already had instead of adding to
                // them.
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            activity.startActivity(intent)
        }
    }
}
