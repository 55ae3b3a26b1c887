/*
 * Callback applied to a c_2, setting its c property to true.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import ok.c_2

object MoreAppsJsonConfig : (c_2) -> Unit {
    override fun invoke(builder: c_2) {
        builder.c = true
    }
}
