package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Neither branch emits any UI, so this works as an empty two-argument composable slot.
 */
internal object MapDataBottomSheetLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        flag: Composer,
        key: Int,
    ) {
        var changed: Int = key
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 &&
            flag.skipping
        ) {
            flag.skipToGroupEnd()
        }
    }
}
