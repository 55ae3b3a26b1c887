/*
 * Runs a DelayedEmitJob for a long-pressed position inside viewModelScope, so clearing the view
 * model cancels it.
 */
package app.map

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

fun mapLongClick(viewModel: MeasurementViewModel, position: LatLng) {
    viewModel.viewModelScope.launch { DelayedEmitJob(viewModel, position).run() }
}
