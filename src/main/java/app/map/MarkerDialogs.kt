/*
 * Shows a modal bottom sheet for a tapped map position. The position is pushed into the view
 * model's marker flow, and the sheet renders whatever details the mapped UI state carries, with
 * buttons to open full details or save the measurement. markerDetailsContent drives the view
 * model, markerInfo lays out the title, rows and buttons, and detailList draws each weather
 * condition. Saving runs SaveMeasurementJob, which sets savedFlow to true; this composable then
 * resets it to false.
 */
package app.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.lifecycle.OnLifecycleEvent
import app.map.details.DetailRow
import app.map.model.MapWeatherData
import app.ui.buttons.AppButton
import com.google.android.gms.maps.model.LatLng
import com.telvilor.coreui.R
import kotlinx.coroutines.launch
import weather.ui.WeatherConditionsListUI

@Composable
fun showMarkerSheet(latLng: LatLng?, onDismiss: () -> Unit, onDetails: (Double, Double) -> Unit) {
    // A null position means no marker is selected, so nothing is composed and no sheet appears.
    if (latLng == null) return
    markerDetailsContent(latLng, onDetails, onDismiss)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun markerDetailsContent(
    data: LatLng,
    onDetails: (Double, Double) -> Unit,
    onDismiss: () -> Unit,
    viewModel: MeasurementViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = viewModel.uiState.collectAsState().value
    val saved = viewModel.savedFlow.collectAsState()

    // The key is Unit, so the position is pushed once each time this enters composition; a
    // different position passed while it stays composed does not re-run the effect. Because the
    // launch uses viewModelScope, the null-then-position emission can finish even if the sheet
    // leaves composition first.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            DelayedEmitJob(viewModel, data).run()
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier,
        sheetState = rememberModalBottomSheetState(),
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // The sheet shows only its drag handle until the mapped state has details, for example
        // during the 100 ms before the delayed emit sends the position.
        state.details?.let { details ->
            markerInfo(
                details = details,
                onSave = {
                    viewModel.viewModelScope.launch {
                        SaveMeasurementJob(viewModel, details.measurement).run()
                    }
                },
                onDetails = onDetails
            )
        }
    }

    // The flag is cleared right after it turns true, so a later save changes it from false to true
    // again and the StateFlow delivers it instead of dropping an equal value.
    LaunchedEffect(saved.value) {
        if (saved.value) {
            viewModel.savedFlow.value = false
        }
    }

    OnLifecycleEvent { _, _ ->
        lifecycleOwner.lifecycle.currentState
    }
}

@Composable
fun markerInfo(
    details: MapWeatherData,
    onSave: () -> Unit,
    onDetails: (Double, Double) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState()).fillMaxWidth()) {
        details.cityName?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                color = Color.Black,
                style = MaterialTheme.typography.titleLarge
            )
        }
        detailList(details.weatherDetails)
        // The coordinates come from the loaded details, not from the tapped position passed to the
        // sheet.
        AppButton(
            text = stringResource(R.string.show_details),
            onClick = { onDetails(details.latitude, details.longitude) },
            modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 4.dp)
        )
        AppButton(
            text = stringResource(R.string.save),
            onClick = onSave,
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)
        )
    }
}

@Composable
fun detailList(items: List<WeatherConditionsListUI>, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        for (i in 0 until items.size) {
            DetailRow(items[i])
            // A divider follows every row, including the last one, and an empty list draws
            // nothing.
            HorizontalDivider(thickness = 0.5.dp, color = Color.Black.copy(alpha = 0.3f))
        }
    }
}
