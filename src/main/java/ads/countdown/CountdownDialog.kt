/*
 * Shows a dialog saying ads will be reduced for a number of hours, and fills a progress bar over
 * five seconds before closing itself. getDialogData supplies the title, the message built from the
 * "duration" argument, the button and the layout. createCustomView takes the view built by the
 * base class and starts a coroutine in lifecycleScope that advances the bar, then sets
 * selectedAction and calls dismissSafely.
 */
package ads.countdown

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager
import app.dialog.BaseDialogFragment
import app.dialog.DialogData
import app.dialog.OtherAction
import com.quanoria.android.apps.ads.lib.android.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownDialog : BaseDialogFragment() {

    /**
     * With a 5-second total and 10 ms ticks, the loop runs 500 times.
     */
    private val totalDuration = 5.seconds
    private val tickInterval = 10.milliseconds

    /**
     * The "duration" argument must be a String that Duration.parse accepts, otherwise
     * IllegalArgumentException; the message shows only whole hours, so "PT90M" shows 1.
     */
    override fun getDialogData(): DialogData {
        return DialogData(
            title = getString(R.string.reduceNumberOfAds),
            message = 
            AdsManager.getAppContext().getString(
                R.string.reduceNumberOfAdsDesc,
                Duration.parse(
                    requireArguments().get("duration") as? String
                        ?: throw IllegalArgumentException("Bundle.getValue(duration) returned null")
                ).inWholeHours.toInt()
            ),
            positiveButton = getString(R.string.ok),
            viewId = R.layout.ads_lib_countdown_dialog
        )
    }

    override fun createCustomView(activity: FragmentActivity): View? {
        val view = super.createCustomView(activity)
        view?.let {
            // The layout must contain progressBar, otherwise the !! throws NullPointerException.
            val progressBar = it.findViewById<LinearProgressIndicator>(R.id.progressBar)!!

            // Fills the progress bar over totalDuration, then closes the dialog
            lifecycleScope.launch {
                // The max is in milliseconds, so each tick adds 10 units up to 5000.
                progressBar.max = totalDuration.inWholeMilliseconds.toInt()

                var elapsed = 0.milliseconds
                // Each delay lasts at least tickInterval, so the real running time can exceed five
                // seconds.
                while (elapsed < totalDuration) {
                    delay(tickInterval)
                    elapsed += tickInterval
                    val progressValue = elapsed.inWholeMilliseconds.toInt()
                    progressBar.setProgressCompat(progressValue, true)
                }

                // Set before dismissSafely so the choice is already in place when the dialog
                // closes.
                selectedAction = OtherAction
                dismissSafely()
            }
        }

        return view

    }


}
