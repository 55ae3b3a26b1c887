/*
 * Holds the chosen map location and a save flag as state flows, and turns the location, together
 * with the repository, formatter and preferences, into a UI state shared in the view model's
 * scope.
 */
package com.quanoria.android.barometer.map

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import data.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import mapdata.MapDataLoading
import mapdata.MapDataUiStateFlow
import preferences.BarometerLevel
import storage.StorageRepository
import ui.Alerter
import ui.UnitValueFormatter

class MapDataViewModel(
    repository: DataRepository,
    val storageRepository: StorageRepository,
    val alerter: Alerter,
    formatter: UnitValueFormatter,
    preferences: BarometerLevel,
    val context: Context,
) : ViewModel() {

    val mapLocationFlow = MutableStateFlow<LatLng?>(null)

    val saveSuccessFlow = MutableStateFlow(false)

    val uiStateFlow = MapDataUiStateFlow(
        mapLocationFlow,
        repository,
        context, formatter, preferences
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        MapDataLoading
    )
}
