/*
 * Invoking the action saves one measurement in the view model's coroutine scope, then sets the
 * save flag and shows a saved message.
 */
package com.quanoria.android.barometer.map

import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.launch
import measurement.StorageEntity

internal class OnSaveAction(
    private val viewModel: MapDataViewModel,
    private val measurement: StorageEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // The flag and the message come only after save returns without throwing.
            viewModel.storageRepository.save(measurement)
            viewModel.saveSuccessFlow.emit(true)
            viewModel.alerter.showMessage(R.string.measurement_saved)
        }
    }
}
