/*
 * Draws a button's label as Text showing the skip_intro string. Color.Unspecified leaves the color
 * to the surrounding content and style.
 */
package com.quanoria.android.barometer.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object IntroScreenLambda1 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$this$Button`: RowScope,
        it: Composer,
        `$composer`: Int,
    ) {
        // The mask 0x51 keeps bits 0, 4 and 6. Skipping needs bit 4 set and bits 0 and 6 clear.
        // For example, 16 gives 16 and may skip, while 17 gives 17 and redraws.
        var `$changed`: Int = `$composer`
        // Nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16 && it.skipping) {
            // Nothing is emitted here, so the label already on screen stays as it was.
            it.skipToGroupEnd()
        } else {
            run {
                Text(text = stringResource(R.string.skip_intro), color = Color.Unspecified)
            }
        }
    }
}
