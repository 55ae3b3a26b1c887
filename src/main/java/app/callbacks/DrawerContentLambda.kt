/*
 * One composable lambda fills several slots, choosing its content from the variant number and
 * casting the untyped arguments to what that content needs. Each caller must pass arguments of the
 * types that its variant casts to, or composition fails with a ClassCastException.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import app.history.ComparisonListState
import app.history.ComparisonOptionsState
import app.history.ComparisonViewModel
import app.ui.ScreenContainer
import app.ui.ScreenContentVariant
import kotlinx.coroutines.CoroutineScope

// 0: drawer sheet, 1: comparison bottom sheet, else: scaffold screen content with its inner padding
@Suppress("UNCHECKED_CAST")
val DrawerContentLambda:@Composable (Int, Any?, Any?, Any?, Any?, Any?) -> Unit = {
        variant:Int, receiver:Any?, first:Any?, second:Any?, third:Any?, fourth:Any? ->when(variant)
{0 -> Surface(modifier = Modifier, color = MaterialTheme.colorScheme.background) {
        // For the drawer sheet, first holds the entries, second the scope, third the drawer state
        // and fourth the selection callback.
        AppHeaderContent(first as ArrayList<Any>,second as CoroutineScope,third as DrawerState,fourth as (Any) -> Unit)
    }
1 -> Box(modifier = Modifier.drawBehind { }) {
        // Every State is read during composition, so a change to the list, the options or the
        // boolean recomposes this box.
        val comparisons = (first as State<ComparisonListState>).value.items
        val options = (second as State<ComparisonOptionsState>).value.options
        val viewModel = third as ComparisonViewModel
        val value = (fourth as State<Boolean>).value
        com.facebook.appevents.g_2.d(comparisons, value, viewModel::onTap, viewModel::onCheckedChange,
            viewModel::onSelectAll, viewModel::onDeselectAll, options, viewModel.config, null)
    }
2 -> ScreenContainer(null, Color.Transparent, Color.Transparent) {
        // Here receiver must be a PaddingValues. Variants 2 and 3 differ only in the last
        // argument, 0 or 5.
        ScreenContentVariant(first, receiver as PaddingValues, second, fourth, third, 0)
    }
3 -> ScreenContainer(null, Color.Transparent, Color.Transparent) {
        ScreenContentVariant(first, receiver as PaddingValues, second, fourth, third, 5)
    }
else -> ScreenContainer(null, Color.Transparent, Color.Transparent) {
        // Unlike variants 2 and 3, which pass fourth before third, the default case passes third
        // and then fourth, and uses 6 as the last argument.
        ScreenContentVariant(first, receiver as PaddingValues, second, third, fourth, 6)
    }}
}
