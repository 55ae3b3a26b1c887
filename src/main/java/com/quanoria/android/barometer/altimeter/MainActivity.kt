/*
 * Hosts the app's Compose UI and turns launch intents into dialog requests. onCreate draws the
 * content behind the system bars, gives the injected alerter (as DialogMessenger) this activity,
 * sets the content, then handles the launching intent. Intents delivered later go through the same
 * handleIntent, and onDestroy clears the alerter's reference.
 */
package com.quanoria.android.barometer.altimeter

import app.session.ScopedRepository
import app.barometer.autosave.NotificationsRepository
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.window.layout.WindowMetricsCalculator
import dagger.hilt.android.AndroidEntryPoint
import app.altimeter.ui.Alerter
import app.altimeter.ui.DialogMessenger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.components.LocationPermissionState
import app.di.ComposableContentLambda

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var scopedAccountRepository: ScopedRepository

    @Inject
    lateinit var alerter: Alerter

    @Inject
    lateinit var permissionsHandler: LocationPermissionState

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    override fun attachBaseContext(newBase: Context?) {
        CoroutineScope(Dispatchers.Main).launch {
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val asd = getWindow().decorView

        super.onCreate(savedInstanceState)

        // Let the content draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val strt = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        val width = strt.width()
        val height = strt.height()
        val widthDp = width / resources.displayMetrics.density
        val heightDp = height / resources.displayMetrics.scaledDensity
        (alerter as DialogMessenger).activity = this@MainActivity


        // The alerter has been given this activity just above, before the content is set and
        // handleIntent runs, so the dialogs requested there have an activity to use.
        setContent {
            ComposableContentLambda(this@MainActivity, 0)()
        }
        handleIntent(intent)

    }

    /**
     * Clears the reference after destruction, so the injected alerter no longer points at this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (alerter as DialogMessenger).activity = null
    }

    /**
     * Intents delivered to an already running instance are handled the same way as the launch
     * intent in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The two extras are checked separately, so one intent can request both dialogs.
     * "show_subscription" must be true, and a missing extra defaults to false.
     * "bg_notification_location" only has to be present, whatever its value. Each request is
     * launched as a coroutine on the main dispatcher.
     */
    fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra(
                "show_subscription",
                false
            )
        ) {
            val alerter = alerter as DialogMessenger
            CoroutineScope(Dispatchers.Main).launch {
                alerter.requestSubscription(true)
            }
        }
        if (intent.hasExtra("bg_notification_location")) {
            val alerter = alerter as DialogMessenger
            CoroutineScope(Dispatchers.Main).launch {
                alerter.requestAccessFineLocation(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()


        CoroutineScope(Dispatchers.Main).launch {
        }
    }

}
