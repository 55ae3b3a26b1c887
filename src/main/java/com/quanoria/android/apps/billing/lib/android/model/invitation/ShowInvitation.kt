/*
 * Builds an intent that hosts BillingFragment inside FullscreenActivity and starts it from the
 * host, with the launch run in a coroutine on the given scope and held back until the host's
 * lifecycle is resumed.
 */
package com.quanoria.android.apps.billing.lib.android.model.invitation

import activity.HostActivity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.fragmentBundle

// Opens the billing screen in a fullscreen activity as soon as the host is resumed.
internal fun HostActivity.showInvitation(scope: CoroutineScope, animate: Boolean) =
    scope.launch {
        // The block runs only once the lifecycle is at least resumed, so the activity is never
        // started from a paused host.
        withResumed {
            val intent = Intent(this@showInvitation, FullscreenActivity::class.java)
            intent.putExtras(
                fragmentBundle(BillingFragment::class, bundleOf())
            )
            // Assigning flags replaces any earlier flags; when animate is true the default
            // transition is kept.
            if (!animate) {
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            startActivity(intent)
        }
    }
