/*
 * Three composables fill the area under a top bar. Each one wraps its content in a full-size Box
 * that takes only the top padding from the given PaddingValues and consumes those insets.
 * ScreenContentLambda shows map content when a map state exists, and ListScreenContent shows a
 * selectable list tied to a ListingState. PickerScreenContent shows a picker whose choice is
 * written into MutableState holders that the caller owns.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.items.ItemPickerList
import app.items.SelectableItemList
import app.listing.ListingState
import app.map.model.MapUiState
import com.google.android.gms.maps.model.LatLng

/**
 * Map content below the top bar.
 */
@Composable
internal fun ScreenContentLambda(
    paddingValues: PaddingValues,
    mapState: MapUiState?,
    onCurrentLocationClick: (LatLng) -> Unit,
    onAltimeterClick: (LatLng) -> Unit
) {
    // Only the top padding becomes space here, while consuming the whole PaddingValues stops
    // inset-aware children from padding for the same insets again.
    Box(
        Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .consumeWindowInsets(paddingValues)
            .fillMaxSize()
    ) {
        // With a null map state the box stays empty.
        mapState?.let { MapContent(it, onCurrentLocationClick, onAltimeterClick, null) }
    }
}

/**
 * List content below the top bar.
 */
@Composable
internal fun <T> ListScreenContent(
    paddingValues: PaddingValues,
    items: List<T>,
    onItemClick: (T) -> Unit,
    listState: ListingState
) {
    Box(
        Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .consumeWindowInsets(paddingValues)
            .fillMaxSize()
    ) {
        SelectableItemList(items, onItemClick, listState, null)
    }
}

/**
 * Picker list content below the top bar; a picked item is stored in the given states.
 */
@Composable
internal fun <T> PickerScreenContent(
    paddingValues: PaddingValues,
    items: List<T>,
    selectedItem: MutableState<T?>,
    pickerVisible: MutableState<Boolean>
) {
    Box(
        Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .consumeWindowInsets(paddingValues)
            .fillMaxSize()
    ) {
        // The callback is remembered so recompositions reuse one instance. A pick first stores the
        // item, then hides the picker by setting its flag to false.
        val onItemSelected: (T) -> Unit = remember {
            { item ->
                selectedItem.value = item
                pickerVisible.value = false
            }
        }
        ItemPickerList(items, onItemSelected, null)
    }
}
