/*
 * Gathers nine data sources from the application's dependency component so tests can call them
 * directly. Each property asks the component's provider once, while the Sources is built, and
 * casts the result to the concrete class the tests use. A wrong provider type fails with a
 * ClassCastException at that moment, not when the source is first used.
 */
package app.sources

import android.content.Context
import app.camera.CameraResult
import app.di.ComponentApp
import app.location.LocationRepository
import altitude.AltitudeProvider
import app.location.geocode.AddressSource
import app.preferences2.UserPreferencesSource

/** The sources as the program's component builds them (SwitchingProvider cases 14-37); their clients reach the local server. */
class Sources(val context: Context) {
    /**
     * The application context must be a ComponentApp, or this cast throws before any source is
     * built.
     */
    private val component = (context.applicationContext as ComponentApp).component
    val weatherNetwork = component.webcamRepository.get() as app.weather2.WeatherRepository
    val weather = component.webcamMapper.get() as app.weather.WeatherRepository
    val moon = component.coordinatesRepository.get() as app.prediction.WeatherRepository
    val locations = component.mainRepository.get() as LocationRepository
    val checker = component.cameraResult.get() as CameraResult
    val altitude = component.webcamListRepository.get() as AltitudeProvider
    val addresses = component.locationDataSource.get() as AddressSource
    val calibration = component.settingsRepository.get() as UserPreferencesSource
    val current = component.mainRepositoryImpl.get() as app.flow3.LocationProvider
}
