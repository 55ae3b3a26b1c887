/*
 * Chooses between rendering PremiumContent and calling W() on the composer.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.*
import y0.f_2

/**
 * Composable singleton lambda of the billing helper.
 */
internal object BillingHelperLambda : (f_2, Int) -> Unit {

    override fun invoke(composer: f_2, int: Int) {

        // Masking with 0b1011 and comparing to 2: flags 2 with C() true call W(); flags 3 always
        // render.
        if ((int and 0b0000_1011) != 0b0000_0010 || !(composer as d_2).C())
            com.quanoria.android.barometer.premium.PremiumContent(null, composer, 0, 1)
        else
            (composer as d_2).W()

    }

}
