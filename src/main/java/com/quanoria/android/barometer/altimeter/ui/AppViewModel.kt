/*
 * Holds app-level UI state for the intro screen and sets up the shared repositories. Whether the
 * intro shows depends on a stored flag and an in-memory request flag. `init` configures the
 * altitude, weather and location components once, and only through casts to their concrete
 * classes. `introShown` clears both flags, `showIntro` forces the intro on, and `contactUs` opens
 * the contact screen on the current activity.
 */
package com.quanoria.android.barometer.altimeter.ui

import com.quanoria.android.apps.corealtitude.AltitudeRepository
import altitudeconfig.AltitudeConfig
import altitudesource.AppAltitudeSourceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppRepository
import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.apps.corealtitude.DefaultAltitudeRepository
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.coreweatherbusiness.DefaultWeatherRepository
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.LocationRepository
import preferences.BarometerLevel
import weather.defaultWeatherSettings

class AppViewModel(
    private val appRepository: AppRepository,
    private val altitudeRepository: AltitudeRepository,
    private val locationManager: LocationRepository,
    private val preferences: BarometerLevel,
    private val pressureSource: AppAltitudeSourceManager,
) : ViewModel() {
    /**
     * The in-memory request is not persisted, so it resets to false whenever a new ViewModel is
     * created.
     */
    private val introShownFlow = MutableStateFlow(false)

    // The intro is shown when the stored flag asks for it or when it was requested explicitly
    val showIntro: StateFlow<Boolean> = combine(
        (preferences as CoreDataStore).dataStore.data.map { it[CoreDataStore.SHOW_INTRO] ?: true },
        introShownFlow,
    ) { stored, forced -> stored || forced }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false,
    )

    /**
     * Runs once per ViewModel instance. If any dependency is not the concrete class cast to below,
     * a ClassCastException is thrown inside this coroutine.
     */
    init {
        viewModelScope.launch {
            val config = AltitudeConfig(50.0f)
            val settings = defaultWeatherSettings()
            val repository = altitudeRepository as DefaultAltitudeRepository
            // Replaces the repository's config before any later altitude work reads it.
            repository.config = config
            (repository.weatherRepository as DefaultWeatherRepository).settings = settings
            (locationManager.provider as SharedLocationManager).updateCriteria(LocationFetchType.HIGH_ACCURACY)
        }
    }

    fun introShown() {
        viewModelScope.launch {
            // `showIntro` ORs both flags, so the in-memory flag is cleared as well. Otherwise a
            // forced request would keep the intro visible after the stored flag becomes false.
            introShownFlow.emit(false)
            (preferences as CoreDataStore).setShowIntro(false)
        }
    }

    fun showIntro() {
        viewModelScope.launch {
            // Only the in-memory flag changes; the stored flag is untouched, so the next ViewModel
            // falls back to it.
            introShownFlow.emit(true)
        }
    }

    fun contactUs() {
        viewModelScope.launch {
            // `requireNotNull` throws IllegalArgumentException when no LifecycleManager instance
            // exists. A null current activity just skips opening the screen.
            val activity = requireNotNull(LifecycleManager.instance).currentActivity()
            if (activity != null) {
                FragmentUtils.openContactUs(activity, null)
            }
        }
    }
}
