/*
 * Shows a dialog about reducing ads, with a progress bar that fills over five seconds and then
 * closes the dialog by itself. getDialogData builds the text from the "duration" argument and
 * supplies the layout that holds the bar. createContentView finds that bar in the inflated content
 * and starts the countdown, which ends by recording Action.Other and calling complete().
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import host.DialogHost
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownDialog : BaseDialog() {

    /**
     * Total duration to indicate on progress bar; the dialog closes itself once it has elapsed.
     */
    private val totalDuration = 5.seconds

    /**
     * Gap between progress updates; with five seconds in total this gives 500 ticks of 10 ms each.
     */
    private val tickInterval = 10.milliseconds

    /**
     * The "duration" argument must be a String that Duration.parse accepts, such as "30s", which
     * shows as 30 in the message; a missing, non-String or unparsable value throws
     * IllegalArgumentException.
     */
    override fun getDialogData() = DialogData(
        title = FragmentUtils.getString(this, R.string.reduceNumberOfAds),
        message = AdsVisibility.context.getString(
            R.string.reduceNumberOfAdsDesc,
            Duration.parse(
                requireNotNull(requireArguments().get("duration") as? String) {
                    "Bundle.getValue(duration) returned null"
                }
            ).inWholeSeconds.toInt()
        ),
        positiveButton = FragmentUtils.getString(this, R.string.ok),
        items = R.layout.ads_lib_countdown_dialog
    )

    override fun createContentView(container: DialogHost): View? {
        val rootView = super.createContentView(container)

        rootView?.apply {
            val progressBar: LinearProgressIndicator = findViewById(R.id.progressBar)

            // Runs in the dialog's lifecycle scope, so if that lifecycle is destroyed first the
            // countdown is cancelled and complete() never runs.
            this@CountdownDialog.lifecycleScope.launch {
                // Progress is counted in milliseconds, so max is 5000.
                progressBar.max = totalDuration.inWholeMilliseconds.toInt()

                var elapsed = 0.milliseconds

                while (elapsed < totalDuration) {
                    delay(tickInterval)
                    elapsed += tickInterval

                    progressBar.setProgressCompat(elapsed.inWholeMilliseconds.toInt(), true)
                }

                // Reached only once elapsed hits 5000 ms, after 500 ticks.
                selectedAction = Action.Other

                complete()
            }
        }
        return rootView
    }

    companion object {
        const val zeroValue = 0
    }
}
