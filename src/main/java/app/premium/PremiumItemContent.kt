/*
 * Maps a list position to the feature row for one of seven fixed premium text resources. Positions
 * 0 through 6 map in order to premium_text_1 through premium_text_7.
 */
package app.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R

class PremiumItemContent {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The caller must keep index in 0..6. Any other value, such as 7 or -1, throws
        // IllegalArgumentException.
        when (index) {
            0 -> {
                FeatureRow(stringResource(R.string.premium_text_1))
            }
            1 -> {
                FeatureRow(stringResource(R.string.premium_text_2))
            }
            2 -> {
                FeatureRow(stringResource(R.string.premium_text_3))
            }
            3 -> {
                FeatureRow(stringResource(R.string.premium_text_4))
            }
            4 -> {
                FeatureRow(stringResource(R.string.premium_text_5))
            }
            5 -> {
                FeatureRow(stringResource(R.string.premium_text_6))
            }
            6 -> {
                FeatureRow(stringResource(R.string.premium_text_7))
            }
            else -> throw IllegalArgumentException()
        }
    }

}
