/*
 * Closes the rationale, then asks the system to open the exact-alarm permission screen through the
 * held context.
 */
package com.quanoria.android.barometer.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState

internal class LevelNotificationsRouteOpenAlarmSettings(
    private val context: Context,
    private val showRationale: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRationale.value = false
        // The intent is only started when context is an Activity; any other Context starts
        // nothing.
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        }
        (context as? Activity)?.startActivity(intent)
    }
}
