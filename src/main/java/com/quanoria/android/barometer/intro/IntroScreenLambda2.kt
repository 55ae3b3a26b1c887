/*
 * Draws a button's label as Text showing the back string in the labelLarge style at Medium weight,
 * with the color left unspecified so the surrounding content decides it.
 */
package com.quanoria.android.barometer.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quanoria.android.barometer.altimeter.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object IntroScreenLambda2 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$this$Button`: RowScope,
        it: Composer,
        `$composer`: Int,
    ) {
        // This is the same test as the skip label. `$changed` masked with 0x51 must equal 16, so a
        // value of 16 can skip, but 80 gives 80 and 1 gives 1, and both of those redraw.
        var `$changed`: Int = `$composer`
        // Nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            run {
                // The style is read from MaterialTheme when the label is drawn. The explicit
                // fontWeight takes precedence over the weight the style carries.
                Text(
                    text = stringResource(R.string.back),
                    color = Color.Unspecified,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
