/*
 * Runs as a foreground service that gathers pressure, altitude, location, weather and address
 * readings, then saves a reading or posts pressure alerts, depending on which notification types
 * the start intents asked for. onCreate sets up the notification channels, the sensors, a location
 * lookup, a weather lookup and a two-minute stop check. Each onStartCommand adds the requested
 * types to serviceTypes. Sensor and location callbacks feed the BarometricDataCollector, which
 * calls back into this service when its data is complete. Each completion handler acts only if its
 * type was requested, then removes that type, and the service stops once serviceTypes is empty.
 */
package app.dravivia.barometerandaltimeter.core.work.service

import android.Manifest
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.dravivia.barometerandaltimeter.MyApplication
import app.dravivia.barometerandaltimeter.core.entities.Address
import app.dravivia.barometerandaltimeter.core.entities.Weather
import app.dravivia.barometerandaltimeter.framework.db.model.BarometricData
import app.dravivia.barometerandaltimeter.presentation.main.MainActivity
import collector.BarometricDataCollector
import collector.BarometricDataListener
import com.quanoria.android.barometer.altimeter.R
import com.google.android.gms.location.LocationRequest
import geocoding.AddressResolver
import geocoding.WeatherListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapper.BarometricMapper
import notifications.NotificationType
import positioning.LocationProvider
import positioning.PressureNotificationListener
import preferences.AccountPreferences
import sensor.PressureSensorListener
import sensor.SensorController
import storage.StorageRepository
import tracking.LocationListener
import tracking.LocationTracker
import ue.s1_2
import ue.y0_2
import utils.DisplayUtils
import utils.FragmentHost
import utils.PressureAnalyzer
import utils.PressureChange
import weather.WeatherCallbacks
import weather.WeatherFetcher
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * Implements the sensor, location, collector and weather/address listener interfaces, so callbacks
 * from the controller, the trackers, the collector and the resolver all arrive on this one
 * instance.
 */
class AutsaveWorkService : Service(), PressureSensorListener, PressureNotificationListener, LocationListener,
    BarometricDataListener, WeatherListener {


    /**
     * Filled by the component inject call in onCreate, which must run before setupSensors hands
     * this value to the collector.
     */
    @Inject
    lateinit var accountPreferences: AccountPreferences

    @Inject
    lateinit var storageRepository: StorageRepository

    private lateinit var sensorManager: SensorController
    private lateinit var androidLocationManager: LocationManager
    private lateinit var data: BarometricDataCollector
    /**
     * Shared by every fetchWeather call, so once three failures have been retried in total, later
     * failures are not retried.
     */
    private var retryCount = 0
    /**
     * Both channel ids stay empty strings below Android O, where notification channels do not
     * exist.
     */
    private lateinit var channelId: String
    private lateinit var alertChannelId: String
    private val locationProvider = LocationProvider()
    private val locationTracker = LocationTracker()
    private val weatherFetcher = WeatherFetcher()
    private val addressResolver = AddressResolver()
    /**
     * May hold the same type more than once if several start intents ask for it, which is why
     * handlers remove it with removeAll rather than remove.
     */
    private val serviceTypes: MutableList<NotificationType> = mutableListOf()

    private val supervisorJob = s1_2.b(null, 1, null)
    /**
     * Only onDataCompleted launches work here, so the storage save runs as a coroutine instead of
     * inside the collector callback.
     */
    private val coroutineScope = CoroutineScope(y0_2.b() + supervisorJob)


    override fun onBind(intent: Intent?): IBinder? {
        // We don't provide binding, must implement null
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the collector built in setupSensors needs the injected
        // accountPreferences.
        MyApplication.getInstance().component.inject(this)
        println("------ AutosaveWorkService onCreate")

        // Channels are created before any notification is built; startForegroundNotification in
        // onStartCommand depends on channelId being set.
        channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create a NotificationChannel
                createNotificationChannel2(
                    "barometer_service_notification_channel",
                    getString(R.string.app_name)
                )
            } else {
                ""
            }
        alertChannelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createAlertChannel(
                    "barometer_alert_notification_channel",
                    getString(R.string.app_name)
                )
            } else {
                ""
            }
        // setupSensors has to run before requestLocation and fetchWeather, since both reach into
        // the data collector it creates.
        setupSensors()
        requestLocation()
        startLocationTracking()
        // This returns at once unless the collector already has coordinates; otherwise weather is
        // fetched again from onLocationChanged.
        fetchWeather()
        scheduleAutoStop()
    }

    override fun onDestroy() {
        // Stop listening for sensor updates
        sensorManager.stop()
        // Stop listening for location updates
        locationProvider.stopUpdates()
        super.onDestroy()

    }

    /**
     * Goes into the foreground on every start command, as Android requires for a service started
     * with startForegroundService, before reading the requested types.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // Each of the two extras can add one type; a key that matches no NotificationType is
        // ignored. An intent carrying keys for two different types adds both.
        intent?.getStringExtra("service_type")?.let { serviceType ->
            println("------ AutosaveWorkService onStartCommand ${this.serviceTypes}")
            NotificationType.values().find { it.key == serviceType }?.let {
                this.serviceTypes.add(it)
                println("------ AutosaveWorkService $serviceTypes")
            }
        }
        intent?.getStringExtra("service_type_2")?.let { serviceType ->
            println("------ AutosaveWorkService onStartComman 2 ${this.serviceTypes}")
            NotificationType.values().find { it.key == serviceType }?.let {

                this.serviceTypes.add(it)
                println("------ AutosaveWorkService 2 ${this.serviceTypes}")
            }
        }
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY
    }

    /**
     * The collector is told whether a pressure sensor exists and gets this service as its
     * listener, so completion callbacks come back here.
     */
    private fun setupSensors() {
        sensorManager = SensorController(this)
        data = BarometricDataCollector(
            FragmentHost(this),
            accountPreferences,
            sensorManager.hasPressureSensor(),
            this
        )
        // The listener is registered before start so that no early reading is missed.
        sensorManager.registerListener(this)
        sensorManager.start()
    }

    /**
     * Stops unless AUTOSAVE was requested and the collector still reports pending data. For
     * example, a service started only for level notifications that has not finished is stopped
     * when this runs.
     */
    private fun stopIfNotNeeded() {
        if (!serviceTypes.contains(NotificationType.AUTOSAVE) || !data.hasPendingData(true)) {
            stopSelf()
        }
    }

    private fun scheduleAutoStop() {
        // Handler() binds to the looper of the calling thread, here onCreate's, and the check runs
        // once, 120000 ms after creation.
        Handler().postDelayed(::stopIfNotNeeded, TimeUnit.MINUTES.toMillis(2))
    }

    /**
     * The sign of pressureDiff picks the rise or drop wording, and abs gives the magnitude. A diff
     * of -2.5 at 1010 uses the dropped string with both values formatted by DisplayUtils. A diff
     * of 0 counts as a rise.
     */
    private fun sendPressureChangeNotification(pressureDiff: Float, pressure: Float) {
        val displayUtils = DisplayUtils()
        val mainActivity =
            Intent(
                this,
                MainActivity::class.java
            )
        val stackBuilder =
            TaskStackBuilder.create(this)
        // Adding MainActivity's parent stack gives the tapped notification a proper back stack.
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(mainActivity)
        // All three alert methods use request code 0 with the same intent, so they share one
        // PendingIntent that FLAG_UPDATE_CURRENT updates in place. Android 12 and later require
        // FLAG_IMMUTABLE.
        val mainPendingIntent =
            stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder =
            NotificationCompat.Builder(
                this,
                alertChannelId
            ).setContentTitle(getString(R.string.app_name))
        val message: String = if (pressureDiff >= 0) {
            String.format(
                getString(R.string.pressure_changed_by_rised),
                displayUtils.displayPressureWithUnit(
                    this,
                    abs(pressureDiff)
                ),
                displayUtils.displayPressureWithUnit(this, pressure)
            )
        } else {
            String.format(
                getString(R.string.pressure_changed_by_dropped),
                displayUtils.displayPressureWithUnit(
                    this,
                    abs(pressureDiff)
                ),
                displayUtils.displayPressureWithUnit(this, pressure)
            )
        }
        // Priority and defaults only take effect below Android O; from O on, the alert channel's
        // importance governs.
        @Suppress("DEPRECATION")
        val builder2 =
            builder.setContentText(message)
                .setSmallIcon(R.drawable.ic_status_barometer)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(mainPendingIntent)
        val mNotificationManager =
            NotificationManagerCompat.from(this)
        // The fixed id means a new change alert replaces the previous one. Level and time alerts
        // use other ids, so all three kinds can be shown at once.
        mNotificationManager.notify(1236, builder2.build())
    }

    /**
     * Only the new pressure is shown; didGoUp picks the risen or dropped wording. The fixed id
     * 1234 keeps a single level alert on screen.
     */
    private fun sendPressureLevelNotification(pressure: Float, didGoUp: Boolean) {
        val displayUtils = DisplayUtils()
        val mainActivity =
            Intent(
                this,
                MainActivity::class.java
            )
        val stackBuilder =
            TaskStackBuilder.create(this)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(mainActivity)
        val mainPendingIntent =
            stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder =
            NotificationCompat.Builder(
                this,
                alertChannelId
            ).setContentTitle(getString(R.string.app_name))

        val message = if (didGoUp) {
            String.format(
                getString(R.string.pressure_risen_to),
                displayUtils.displayPressureWithUnit(
                    this,
                    pressure
                )
            )
        } else {
            String.format(
                getString(R.string.pressure_dropped_to),
                displayUtils.displayPressureWithUnit(
                    this,
                    pressure
                )
            )
        }
        @Suppress("DEPRECATION")
        val builder2 =
            builder.setContentText(message)
                .setSmallIcon(R.drawable.ic_status_barometer)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(mainPendingIntent)
        val mNotificationManager =
            NotificationManagerCompat.from(this)
        mNotificationManager.notify(1234, builder2.build())


    }

    /**
     * Shows the current pressure after a localized label. Id 1235 keeps one time-based alert,
     * which each new one replaces.
     */
    private fun sendTimeNotification(pressure: Float) {
        val displayUtils = DisplayUtils()
        val mainActivity =
            Intent(
                this,
                MainActivity::class.java
            )
        val stackBuilder =
            TaskStackBuilder.create(this)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(mainActivity)
        val mainPendingIntent =
            stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder =
            NotificationCompat.Builder(
                this,
                alertChannelId
            ).setContentTitle(getString(R.string.app_name))
                .setContentText(
                    getString(R.string.current_pressure) + " "
                            + displayUtils.displayPressureWithUnit(this, pressure)
                )
                .setSmallIcon(R.drawable.ic_status_barometer)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(mainPendingIntent)
        val mNotificationManager =
            NotificationManagerCompat.from(this)
        mNotificationManager.notify(1235, builder.build())
    }

    /**
     * Uses the low-importance service channel. Because the id is the same each time, repeated
     * start commands update a single ongoing notification instead of adding more.
     */
    private fun startForegroundNotification() {
        // Create a PendingIntent for the Intent that launches the main activity of your app
        val notificationIntent = Intent(this, MainActivity::class.java)
        // Unlike the alerts, this opens MainActivity directly with no back stack.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the Notification
        val notification: Notification = NotificationCompat.Builder(
            this,
            channelId
        )
            .setContentTitle(getText(R.string.app_name))
            .setContentText(getText(R.string.collecting_pressure_data))
            .setSmallIcon(R.drawable.ic_status_barometer)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_HIGH)
            .build()

        // Set the service as a foreground service
        startForeground(2005, notification)
    }

    /**
     * Does nothing until the collector has both coordinates. On failure the callback calls
     * fetchWeather again at once, with no delay.
     */
    private fun fetchWeather() {

        val latitude = data.latitude ?: return
        val longitude = data.longitude ?: return

        weatherFetcher.fetch(latitude, longitude, object : WeatherCallbacks.WeatherCallback {
            override fun onWeatherReceived(weather: Weather) {
                data.updateWeather(weather)
            }

            override fun onFailure() {
                if (retryCount < 3) {
                    retryCount++
                    fetchWeather()
                }
            }

        })
    }

    @TargetApi(26)
    private fun createNotificationChannel2(channelId: String, channelName: String): String {
        // Low importance lets the persistent foreground notification appear without sound.
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_LOW
        )
        chan.vibrationPattern = longArrayOf(0)
        chan.enableVibration(true)
        chan.enableLights(false)
        chan.lightColor = Color.BLUE
        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    @TargetApi(26)
    private fun createAlertChannel(channelId: String, channelName: String): String {
        // Default importance lets pressure alerts make sound, unlike the service channel.
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_DEFAULT
        )
        chan.enableVibration(true)
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    private fun startLocationTracking() {
        // Passes the service as context and listener to the tracker, alongside the one-off lookup
        // in requestLocation.
        locationTracker.start(this)
    }

    private fun requestLocation() {
        androidLocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager  // initialize the androidLocationManager variable
        // The resolver is set up before the permission check, so it is ready for onLocationChanged
        // even when a fix is found later by other means.
        addressResolver.init(this)
        // Both location permissions are required
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without both location permissions, no location is requested here, and weather
            // depends on whatever coordinates the collector already has.
            return
        }

        val locationNetwork: Location? =
            androidLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        val locationGPS: Location? =
            androidLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        // A null location counts as time 0, so its age is far over six hours and its branch is
        // skipped, which keeps the !! calls from seeing null. For example, a network fix 2 hours
        // old is used; if it is 7 hours old and the GPS fix is 1 hour old, GPS is used.
        val now = System.currentTimeMillis()

        // check if location last updated time is < 6 hours.
        // If it is, use the last known location.
        if (now - (locationNetwork?.time ?: 0) <= TimeUnit.HOURS.toMillis(6)) {
            // The stored fix reaches onLocationChanged one second later on the looper, not inside
            // onCreate.
            Handler().postDelayed({ onLocationChanged(locationNetwork!!) }, 1000L)
            println("------ Getting based on last known network ${locationNetwork?.time}")
        } else if (now - (locationGPS?.time ?: 0) <= TimeUnit.HOURS.toMillis(6)) {
            Handler().postDelayed({ onLocationChanged(locationGPS!!) }, 1000L)
            println("------ Getting based on last known gps ${locationGPS?.time}")
        } else {
            println("------ Getting new")
            // Otherwise, request fresh location updates
            val locationRequest = LocationRequest.create()
                .setInterval(0L)
                .setFastestInterval(0L)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            // An interval of 0 asks for fixes as fast as possible, but onLocationChanged stops
            // updates on the first one, so only one fix is taken.
            locationProvider.connect(this)
            locationProvider.requestUpdates(this, locationRequest)
        }


    }


    companion object

    /**
     * Ignored unless AUTOSAVE was requested.
     */
    override fun onDataCompleted(data: BarometricData) {
        if (!serviceTypes.contains(NotificationType.AUTOSAVE))
            return

        coroutineScope.launch {

            // Saving comes before AUTOSAVE is removed and before the stop check, so this handler
            // only stops the service after the save call has returned.
            storageRepository.save(BarometricMapper.map(data))
            try {

                serviceTypes.removeAll { it == NotificationType.AUTOSAVE }
            } catch (e: Exception) {
            }

            println("------ AutosaveWorkService dataCompleted $serviceTypes")
            if (serviceTypes.isEmpty())// else we must keep the service running for the others
                stopSelf()
        }
    }

    /**
     * The collector gets the location first, so the fetchWeather that follows can read its
     * coordinates. Updates then stop after this first fix.
     */
    override fun onLocationChanged(location: Location) {
        data.updateLocation(location)
        locationProvider.stopUpdates() // Stop listening for location updates
        fetchWeather()

        locationTracker.track(location.latitude, location.longitude)
        // The result comes back through onAddressResolved.
        addressResolver.resolve(this, location.latitude, location.longitude)
    }

    override
    fun onAddressResolved(address: Address) {
        // Only the locality is kept from the resolved address.
        data.updateLocality(address.locality)
    }

    override fun onLevelDataCompleted(pressure: Float) {
        if (!serviceTypes.contains(NotificationType.LEVEL_NOTIFICATIONS))
            return

        // Analyze the pressure change to get the level change
        val levelChange = PressureAnalyzer.analyze(this, pressure)
        levelChange?.let { change ->
            when (change) {
                PressureChange.RISED -> sendPressureLevelNotification(pressure, true)
                PressureChange.DROPPED -> sendPressureLevelNotification(pressure, false)

                else -> {
                }
            }
        }
        try {
            serviceTypes.removeAll { it == NotificationType.LEVEL_NOTIFICATIONS }
        } catch (e: Exception) {
        }

        println("------ AutosaveWorkService onLevelDataCompleted $serviceTypes")
        if (serviceTypes.isEmpty())// else we must keep the service running for the others
            stopSelf()
    }

    override fun onTimeDataCompleted(pressure: Float) {
        if (!serviceTypes.contains(NotificationType.TIME_BASED_NOTIFICATION))
            return

        // Posts whenever this type was requested, with no condition on the value.
        sendTimeNotification(pressure)

        try {

            serviceTypes.removeAll { it == NotificationType.TIME_BASED_NOTIFICATION }
        } catch (e: Exception) {
        }

        println("------ AutosaveWorkService onNotificationDataCompleted $serviceTypes")
        if (serviceTypes.isEmpty())// else we must keep the service running for the others
            stopSelf()
    }

    override fun onHigherLowerChange(pressureDiff: Float, pressure: Float) {
        if (!serviceTypes.contains(NotificationType.HIGHER_LOWER_NOTIFICATION))
            return

        // When both arguments equal -9999, no alert is posted and no pressure is stored; the type
        // is only cleared.
        if (pressureDiff == -9999F && pressure == -9999F) {

            try {
                serviceTypes.removeAll { it == NotificationType.HIGHER_LOWER_NOTIFICATION }
            } catch (e: Exception) {
            }

            if (serviceTypes.isEmpty())// else we must keep the service running for the others
                stopSelf()

            return
        }

        // The new pressure is recorded as the last pressure before the alert is posted.
        FragmentHost(this).setLastPressure(pressure)
        sendPressureChangeNotification(pressureDiff, pressure)

        try {
            serviceTypes.removeAll { it == NotificationType.HIGHER_LOWER_NOTIFICATION }
        } catch (e: Exception) {
        }

        if (serviceTypes.isEmpty())// else we must keep the service running for the others
            stopSelf()
    }

    override fun onAltitudeChanged(altitude: Float) {
        // Readings are only forwarded; the collector decides when its data is complete.
        data.updateAltitude(altitude)
    }

    override fun onPressureChanged(pressure: Float) {
        data.updatePressure(pressure)
    }

    /**
     * Accuracy changes are not used.
     */
    override fun onAccuracyChanged(accuracy: Float) {

    }
}
