/*
 * Closes the dialog, then asks the system to open its screen for allowing exact alarm scheduling
 * (Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM). When context is not an Activity, the intent is
 * built but never started, so only the dialog closes.
 */
package com.quanoria.android.barometer.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState

private class HigherLowerRouteOpenAlarmSettingsLambda(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        }
        (context as? Activity)?.startActivity(intent)
    }
}
