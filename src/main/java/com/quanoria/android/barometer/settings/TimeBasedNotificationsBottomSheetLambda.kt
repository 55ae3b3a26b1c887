/*
 * Stateless composable body with no content, shared through the single INSTANCE so callers reuse
 * one object instead of allocating a new one.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Empty composable content: it only honours the skip request
internal class TimeBasedNotificationsBottomSheetLambda : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // && short-circuits, so composer is dereferenced with !! only when the flag test passes;
        // otherwise a null composer is never touched.
        if (changed and 0xB == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TimeBasedNotificationsBottomSheetLambda()
    }
}
