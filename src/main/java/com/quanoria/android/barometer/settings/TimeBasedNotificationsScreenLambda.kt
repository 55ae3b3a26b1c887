/*
 * Composable body that passes AppIcons.timeBasedNotifications and the composer to w_2.b, unless
 * the change flags and the composer say the group can be skipped. A single INSTANCE is shared.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.material3.w_2
import androidx.compose.runtime.Composer
import icons.AppIcons
import kotlin.jvm.internal.Lambda

internal class TimeBasedNotificationsScreenLambda : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // !! throws only if this flag test passes with a null composer; otherwise a null composer
        // is handed on to w_2.b.
        if (changed and 0xB == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            w_2.b(AppIcons.timeBasedNotifications, null, null, 0L, composer, 48, 12)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TimeBasedNotificationsScreenLambda()
    }
}
