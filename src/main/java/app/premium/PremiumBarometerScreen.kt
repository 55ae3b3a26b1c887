/*
 * Draws a full-size background image with either a loading view or the premium content on top. The
 * choice depends on the shared loading state, which this class reads but does not own. Only the
 * top inset of the padding is applied, and the rest is marked as consumed.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.PaddingValues
import com.telvilor.coreui.R

class PremiumBarometerScreen(
    private val modifier: Modifier,
    private val loading: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = modifier
        ) {
            // ContentScale.Crop fills the whole box and keeps the image's aspect ratio, so the
            // edges may be cut off.
            Image(
                painter = painterResource(id = R.drawable.bg_premium_barometer),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // consumeWindowInsets tells descendants that innerPadding has already been handled, so
            // they don't pad for the same insets again.
            Box(
                modifier = Modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .consumeWindowInsets(innerPadding)
                    .fillMaxSize()
            ) {
                // Reading loading.value here subscribes this composition to the state, so any
                // change swaps between the two views.
                if (loading.value) {
                    PremiumScreenLoading()
                } else {
                    PremiumScreen(
                        onDismiss = { loading.value = false }
                    )
                }
            }
        }
    }
}
