/*
 * Supplies the content lambda for lazy list items on the premium screen. It turns an item index
 * into a localized feature text, which PremiumItem then shows.
 */
package com.quanoria.android.barometer.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R

object PremiumScreenLambda1 {

    // List item showing one of the six premium feature texts, chosen by the item index
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val text = when (index) {
            // Indices 0 to 5 select the six texts and any other index throws, so the list must
            // hold at most six items.
            0 -> stringResource(R.string.premium_text_1)
            1 -> stringResource(R.string.premium_text_2)
            2 -> stringResource(R.string.premium_text_3)
            3 -> stringResource(R.string.premium_text_4)
            4 -> stringResource(R.string.premium_text_5)
            5 -> stringResource(R.string.premium_text_6)
            else -> throw IllegalArgumentException()
        }
        PremiumItem(text)
    }
}
