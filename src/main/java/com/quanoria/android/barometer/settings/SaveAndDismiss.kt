/*
 * Saves the captured notification unchanged, then closes, always in that order.
 */
package com.quanoria.android.barometer.settings

import model.TimeBasedNotificationUI

private class SaveAndDismiss(
    val onSave: (TimeBasedNotificationUI) -> Unit,
    val notification: TimeBasedNotificationUI,
    val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onSave(notification)
        onDismiss()
    }
}
