/*
 * Forwards each Boolean it receives, unchanged, to setOn on the held view model.
 */
package com.quanoria.android.barometer.settings

internal class LevelNotificationsRouteSetOnReference(
    private val `$this`: LevelNotificationsViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        `$this`.setOn(p0)
    }
}
