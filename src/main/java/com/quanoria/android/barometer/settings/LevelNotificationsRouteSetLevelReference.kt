/*
 * Forwards each Float it receives, unchanged, to setLevel on the held view model.
 */
package com.quanoria.android.barometer.settings

internal class LevelNotificationsRouteSetLevelReference(
    private val `$this`: LevelNotificationsViewModel,
) : Function1<Float, Unit> {
    override fun invoke(p0: Float) {
        `$this`.setLevel(p0)
    }
}
