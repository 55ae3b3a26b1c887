package com.quanoria.android.barometer.premium

import androidx.compose.foundation.lazy.*

internal object PremiumContentListLambda : Function1<d_2, Unit> {
    /**
     * The count of six is fixed and does not depend on any input.
     */
    override fun invoke(lazyListScope: d_2) {
        // Six items, all drawn by the shared item content.
        lazyListScope.a(
            6,
            PremiumScreenSingletons.itemContent
        )
    }
}
