/*
 * Row-scoped composable body that ignores its RowScope receiver. Unless it is skipped, it resolves
 * the localized close string during composition and passes it, together with fixed argument values
 * and the composer, to a1_2.b. The skip test uses the mask 0x51 instead of the 0xB used by the
 * two-argument bodies. A shared INSTANCE avoids repeated allocation.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.a1_2
import androidx.compose.runtime.Composer
import com.quanoria.android.barometer.altimeter.R
import kotlin.jvm.internal.Lambda
import res.StringResources

internal class UnitPickerDialogLambda : Lambda<Unit>(3), Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer?,
        changed: Int
    ) {
        if (changed and 0x51 == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is looked up again through StringResources.stringResource with the same
            // composer on every call that is not skipped, so it follows the current locale.
            a1_2.b(
                StringResources.stringResource(R.string.close, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = UnitPickerDialogLambda()
    }
}
