/*
 * Closes the rationale by writing false into showRationale, so composables reading that state
 * recompose.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

internal class LevelNotificationsRouteDismissRationale(
    private val showRationale: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRationale.value = false
    }
}
