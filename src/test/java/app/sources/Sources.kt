package app.sources

import android.content.Context
import app.altitude.remote.AltitudeSource
import app.barometer.PressureMonitor
import app.camera.CameraResult
import app.http.RequestInterceptor
import app.http.network.NetworkInterceptor
import app.location.LocationProvider
import app.location.LocationRepository
import app.network.ConnectionManager
import app.sensorclient.SensorClient
import app.sensors.SensorLocalDataSource
import app.sensors.SensorRepository
import app.sensors.SensorSource
import altitude.AltitudeProvider
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import androidx.datastore.core.DataStoreFactory
import app.location.geocode.AddressSource
import app.preferences2.UserPreferencesSource
import app.prefsfile.PreferencesFileProducer
import app.prefsstore.UserPreferencesSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The sources wired as SwitchingProvider cases 14-30 wire them, with the clients pointed at the local server. */
class Sources(val context: Context) {
    private fun <T> api(type: Class<T>, request: Int, network: Int?): T {
        val retrofitBuilder = A3.b_2(3)
        retrofitBuilder.l("https://api.media.example")
        val okHttpBuilder = Jc.z_2()
        okHttpBuilder.a()
        okHttpBuilder.c()
        okHttpBuilder.b()
        network?.let { okHttpBuilder.d.add(NetworkInterceptor(it)) }
        okHttpBuilder.c.add(RequestInterceptor(request))
        retrofitBuilder.d = Jc.A_2(okHttpBuilder)
        retrofitBuilder.j(ad.a_2(Ga.n_2()))
        return retrofitBuilder.n().b(type)
    }

    val io = Dispatchers.IO
    val weatherNetwork = app.weather2.WeatherRepository(api(app.weather2.WeatherApi::class.java, 2, 2), context)
    val weather = app.weather.WeatherRepository(weatherNetwork, io)
    val moon = app.prediction.WeatherRepository(astronomy.MoonPhaseFetcher(api(astronomy.MoonPhaseApi::class.java, 1, 0), context), io)
    val sensorSource = SensorSource()
    val locationProvider = LocationProvider(context, SensorRepository(sensorSource, io), io)
    val locations = LocationRepository(locationProvider, SensorClient(context, io), SensorLocalDataSource(sensorSource, io), ConnectionManager(io), io)
    val pressure = PressureMonitor(context)
    val checker = CameraResult()
    val altitude = AltitudeProvider(locations, AltitudeSource(api(AltitudeApi::class.java, 0, null), context), pressure, weather, checker, context, io)
    val addresses = AddressSource(context)
    /** The calibration store's scope; cancel it at the end of a test (one store a file). */
    val storeScope = CoroutineScope(io + SupervisorJob())
    val calibration = UserPreferencesSource(DataStoreFactory.create(UserPreferencesSerializer(24), scope = storeScope, produceFile = PreferencesFileProducer(context, 4)))
    val current = app.flow3.LocationProvider(locations, pressure, weather, altitude, addresses, calibration, context, io)
}
