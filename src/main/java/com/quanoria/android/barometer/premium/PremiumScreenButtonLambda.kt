/*
 * Draws the premium top bar by calling TopBars.topBar with the "premium" string,
 * BarStyles.standard and a modifier built from u_2 and b_2 calls, passing the captured onClick
 * through.
 */
package com.quanoria.android.barometer.premium

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.*
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopBars
import com.quanoria.android.barometer.altimeter.R
import androidx.compose.runtime.Composer
import text.StringResources
import theme.BarStyles
import androidx.compose.ui.Modifier.Companion as EmptyModifier

internal class PremiumScreenButtonLambda(
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The bar is drawn unless flags masked with 0xb equal 0x2 and C() returns true, in which
        // case W() is called instead; flags 0x3 masks to 0x3 and always draws.
        if ((flags and 0xb) != 0x2 || !(composer as d_2).C()) {
            val composeMarker = androidx.compose.runtime.e_2.a
            // changed and 0xe keeps only bits 1 to 3 of the captured value, so 0x16 gives 0x6.
            TopBars.topBar(
                StringResources.stringResource(
                    R.string.premium,
                    composer,
                ),
                BarStyles.standard,
                null,
                u_2.b(
                    EmptyModifier,
                    b_2.n(b_2.j(composer), 16),
                ),
                null,
                false,
                null,
                null,
                null,
                null,
                onClick,
                null,
                composer,
                0x180,
                changed and 0xe,
                0xBF0,
            )
        } else {
            (composer as d_2).W()
        }
    }
}
