/*
 * Composes the register top bar: AppTopBar titled with the R.string.register resource in the
 * primary style, with a modifier built from b_2.j(composer) and 16, and with onBack passed
 * through.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppTopBar
import com.quanoria.android.barometer.altimeter.R
import resources.ResourceStrings
import topbar.TopBarStyle

internal class RegisterScreenTitleLambda(

    private val onBack: () -> Unit,

    private val changed: Int,

) : (Composer, Int) -> Unit

{

    override fun invoke(composer: Composer, flags: Int) {

        // AppTopBar is composed unless flags and 0xb equal 2 and C() returns true.
        if ((flags and 0xb) == 2 && (composer as d_2).C()) {

            (composer as d_2).W()

        } else {

            // The second flag argument keeps bits 19 to 21 of the stored changed; for example,
            // 0x1C0000 shr 18 is 7, and 7 and 0xe is 6.
            AppTopBar(

                ResourceStrings.getString(R.string.register, composer),

                TopBarStyle.PRIMARY,

                null,

                androidx.compose.foundation.layout.u_2.b(

                    Modifier,

                    androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.b_2.j(composer), 16)

                ),

                null,

                false,

                null,

                null,

                null,

                null,

                onBack,

                null,

                composer,

                384,

                (changed shr 18) and 0xe,

                3056

            )

        }

    }

}
