/*
 * Renders the map screen and wires it to MapViewModel. MapScreen collects the view model's flows
 * as state. The location flow feeds MapScaffold, which shows the top bar and, once that state is
 * non-null, the map in MapContent. The address flow feeds the marker sheet, and loading and error
 * each show a MessageDialog. User actions go back to view-model methods, whose emissions recompose
 * the screen.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.altimeter.ui.DialogMessenger
import app.lifecycle.OnLifecycleEvent
import app.map.model.MapUiState
import app.navigation.ScreenOpener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

/**
 * Draws the map for one MapUiState, placing a marker only when an address is selected.
 */
@Composable
fun MapContent(
    state: MapUiState,
    onLongClick: (LatLng) -> Unit,
    onMarkerClick: (LatLng) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The builder block runs only when the state is first created, so later location changes don't
    // reset the camera; the effect below moves it instead.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.Builder().target(state.location).build()
    }

    // Moves the camera whenever the selected point changes
    LaunchedEffect(state.address) {
        // Keyed on address only, this runs on entry and on each new address, so a changed location
        // with the same address leaves the camera where it is; newLatLng keeps the current zoom.
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(state.location))
    }

    // Long clicks hand the pressed LatLng straight to onLongClick.
    GoogleMap(
        modifier = modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        onMapLongClick = onLongClick,
    ) {
        // No marker is drawn while address is null; onClick returning true consumes the tap, so
        // the map's default marker handling is skipped.
        state.address?.let { position ->
            Marker(
                state = MarkerState(position = position),
                onClick = {
                    onMarkerClick(position)
                    true
                },
            )
        }
    }
}


/**
 * Builds the whole screen from the view model's flows; the caller supplies only navigation
 * callbacks and the top bar's active flag.
 */
@Composable
fun MapScreen(
    isActive: Boolean,
    onShowNavMenu: () -> Unit,
    onNavigate: ScreenOpener,
    onDismissed: (Double, Double) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MapViewModel = hiltViewModel()
) {
    // Here location holds viewModel.address and uiState holds viewModel.location.
    val location by viewModel.address.collectAsState()
    val isLoading by viewModel.loading.collectAsState()
    val error by viewModel.error.collectAsState()
    val uiState by viewModel.location.collectAsState()

    // Actions are bound as method references, and their results return through the flows collected
    // above.
    MapScaffold(
        isActive = isActive,
        state = uiState,
        onLongClick = viewModel::onMapLongClicked,
        onMarkerClick = viewModel::markerClicked,
        onSearch = viewModel::search,
        onNavClicked = onShowNavMenu,
        modifier = modifier
    )

    val currentLocation = location
    // onDetails closes the sheet through onDismiss before passing the coordinates on to
    // onDismissed.
    showMarkerSheet(
        latLng = currentLocation,
        onDismiss = viewModel::onDismiss,
        onDetails = { latitude, longitude ->
            viewModel.onDismiss()
            onDismissed(latitude, longitude)
        }
    )

    val premiumTitle = stringResource(id = R.string.premium)
    val premiumText = stringResource(id = R.string.map_max_10_times)

    // Visibility follows viewModel.loading; confirming dismisses first, then asks the root for the
    // subscription screen.
    MessageDialog(
        title = premiumTitle,
        text = premiumText,
        show = isLoading,
        onConfirm = {
            viewModel.onPremiumDismissed()
            viewModel.viewModelScope.launch { (viewModel.alerter as DialogMessenger).requestSubscription(true) }
        },
        onDismiss = { viewModel.onPremiumDismissed() },
        confirmText = stringResource(id = R.string.buy_subscription)
    )

    val mapTitle = stringResource(id = R.string.map)
    val mapInfo = stringResource(id = R.string.map_info)

    // Visibility follows viewModel.error; only "don't show again" stores the choice.
    MessageDialog(
        title = mapTitle,
        text = mapInfo,
        show = error,
        onConfirm = { viewModel.onMapInfoDismissed(true) },
        onDismiss = { viewModel.onMapInfoDismissed(false) },
        confirmText = stringResource(id = R.string.dont_show_again),
        dismissText = stringResource(id = R.string.ok)
    )
    // Logs the screen view on every resume.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) onNavigate.invoke()
    }
}

/**
 * Lays out the top bar and the map body; isActive, onSearch and onNavClicked go only to MapTopBar.
 */
@Composable
fun MapScaffold(
    isActive: Boolean,
    state: MapUiState?,
    onLongClick: (LatLng) -> Unit,
    onMarkerClick: (LatLng) -> Unit,
    onSearch: (String) -> Unit,
    onNavClicked: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Scaffold's padding reserves room for the top bar, so the map is laid out below it instead of
    // behind it.
    Scaffold(
        topBar = {
            MapTopBar(
                isActive = isActive,
                onSearch = onSearch,
                onNavClicked = onNavClicked
            )
        },
        content = { padding ->
            Box(modifier = modifier.padding(padding)) {
                // The caller's modifier goes on the padded Box, and MapContent keeps its default
                // modifier; a null state leaves the map out until the location is loaded.
                if (state != null) MapContent(
                    state = state,
                    onLongClick = onLongClick,
                    onMarkerClick = onMarkerClick
                )
            }
        }
    )
}
