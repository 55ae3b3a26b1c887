/*
 * Runs one background pass that reads barometric pressure, gets a location fix with weather and an
 * address, and then either saves a barometric record or shows one of three pressure notifications,
 * depending on the "service_type" input. doWork records the requested task in notificationTypes,
 * calls initialize to start the sensor, location and weather sources, and then blocks on a latch
 * with a count of one. The sources feed BarometricDataCollector, and results come back through the
 * listener callbacks below. Each callback handles only its own task type, removes it, and once the
 * list is empty releases the latch and cancels this work. A timeout posted two minutes ahead ends
 * a run that is still waiting, and doWork then stops the sensor and location updates.
 */
package app.dravivia.barometerandaltimeter.core.work.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.dravivia.barometerandaltimeter.MyApplication
import app.dravivia.barometerandaltimeter.core.entities.Address
import app.dravivia.barometerandaltimeter.core.entities.Weather
import app.dravivia.barometerandaltimeter.framework.db.model.BarometricData
import app.dravivia.barometerandaltimeter.presentation.main.MainActivity
import com.quanoria.android.barometer.altimeter.R
import com.google.android.gms.location.LocationRequest
import e5.StorageRepository
import i2.WeatherCallbacks
import i2.WeatherFetcher
import j2.LocationProvider
import j2.PressureNotificationListener
import javax.inject.Inject
import k2.AddressResolver
import k2.WeatherListener
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import l2.LocationListener
import l2.LocationTracker
import m2.PressureSensorListener
import m2.SensorController
import n3.BarometricMapper
import o2.BarometricDataCollector
import o2.BarometricDataListener
import o3.DisplayUtils
import o3.FragmentHost
import o3.PressureAnalyzer
import o3.PressureChange
import p2.NotificationType
import x3.AccountPreferences
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Acts as the listener for all of its own sources, so sensor readings, location fixes, address and
 * weather results and collector outputs all arrive as the overridden callbacks in this class.
 */
class AutosaveWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), PressureSensorListener, PressureNotificationListener,
    LocationListener, BarometricDataListener, WeatherListener {

    /**
     * Stays unset until initialize runs the component injection; onDataCompleted uses it to store
     * the mapped records.
     */
    @Inject
    lateinit var storageRepository: StorageRepository

    /**
     * Must be injected before setupSensors, which hands it to the collector.
     */
    @Inject
    lateinit var accountPreferences: AccountPreferences

    /**
     * Holds the tasks still pending in this run. doWork adds at most one, and each completion
     * callback removes its own type. An empty list ends the run, and a callback whose type is
     * absent returns at once.
     */
    private val notificationTypes = mutableListOf<NotificationType>()

    /**
     * Created with a count of one at the start of each doWork, before anything that may count it
     * down. Further countDown calls after the first have no effect.
     */
    private lateinit var countDownLatch: CountDownLatch
    private lateinit var locationManager: LocationManager
    private lateinit var sensorManager: SensorController

    private val locationProvider = LocationProvider()
    private val locationTracker = LocationTracker()
    private val weatherFetcher = WeatherFetcher()
    private val addressResolver = AddressResolver()
    private lateinit var dataCollector: BarometricDataCollector

    // Coroutine scope for async operations
    private val job = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed save from cancelling other coroutines started in this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private lateinit var channelId: String
    /**
     * Shared by every weather fetch in this run, so all failures together trigger at most three
     * retries.
     */
    private var retryCount = 0

    /**
     * Written on the thread that calls onDataCompleted and read by the main-thread timeout, so the
     * write must be visible across threads.
     */
    @Volatile
    private var autosaveInProgress = false

    /**
     * Returns without fetching until the collector holds both coordinates, and onLocationUpdated
     * calls it again once a fix arrives. On success the weather goes to the collector. On failure
     * the fetch is retried at once while retryCount is below 3, so four failures in a row make
     * four calls in all.
     */
    private fun requestWeather() {
        val lat = dataCollector.getLatitude() ?: return
        val lng = dataCollector.getLongitude() ?: return

        weatherFetcher.fetch(lat, lng, object : WeatherCallbacks.Callback {
            override fun onSuccess(weather: Weather) {
                println("------ AutosaveWorkService weather success")
                dataCollector.setWeather(weather)
            }

            override fun onFailure() {
                println("------ AutosaveWorkService weather failure")
                if (retryCount < 3) {
                    retryCount++
                    requestWeather()
                }
            }
        })
    }

    /**
     * Registers a low-importance, private-on-lockscreen channel with lights off and a one-entry
     * zero vibration pattern, then returns the id so the caller can assign it directly.
     * Registering the same id on a later run does not create a second channel.
     */
    private fun createChannel(channelId: String, channelName: String): String {
        val notificationChannel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.vibrationPattern = longArrayOf(0L)
        notificationChannel.enableVibration(true)
        notificationChannel.enableLights(false)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(notificationChannel)
        return channelId
    }

    /**
     * The order matters. Injection must come first because setupSensors needs accountPreferences.
     * setupSensors must run before setupLocation and requestWeather, because both use
     * dataCollector.
     */
    private fun initialize() {
        MyApplication.getInstance().component.inject(this)

        println("------ AutosaveWorker onCreate")

        // NotificationChannel exists only from Android O; on earlier versions the id is empty, and
        // NotificationCompat does not use it there.
        channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(
                "barometer_service_notification_channel",
                context.getString(R.string.app_name)
            )
        } else {
            ""
        }

        setupSensors()
        setupLocation()
        startLocationTracker()
        requestWeather()

        // Finish the work after two minutes unless an autosave is still in progress
        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            // After two minutes a pending autosave is forced; if it reports a save, the latch is
            // left for onDataCompleted to release, otherwise the run ends here. A save already
            // under way is left to release the latch itself.
            if (notificationTypes.contains(NotificationType.AUTOSAVE)) {
                if (autosaveInProgress) return@Runnable
                val saved = dataCollector.autosave(true)
                if (saved) return@Runnable
            }
            countDownLatch.countDown()
            WorkManager.getInstance(context).cancelWorkById(id)
        }
        // Posted to the main looper, so the timeout runs on the same thread as the posted cleanup
        // in onDataCompleted.
        mainHandler.postDelayed(myRunnable, TimeUnit.MINUTES.toMillis(2))
    }

    private fun startLocationTracker() {
        locationTracker.start(this)
    }

    /**
     * Registers for the address result first, then feeds onLocationUpdated from either a recent
     * cached fix or a live request.
     */
    private fun setupLocation() {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        addressResolver.setListener(this)

        // Without any location permission no fix is requested, so the collector never gets a
        // position and weather is never fetched.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val currentTime = System.currentTimeMillis()

        // A cached fix at most six hours old is reused, network first, then GPS. A null fix counts
        // as time 0, so its age equals the whole clock value and never matches; that keeps the !!
        // below from firing. For example, a network fix 8 hours old and a GPS fix 1 hour old
        // select the GPS branch.
        when {
            currentTime - (networkLocation?.time
                ?: 0) <= TimeUnit.HOURS.toMillis(6) -> {
                // Delivered one second later on the main thread, through the same path as a live
                // fix.
                Handler(Looper.getMainLooper()).postDelayed(
                    { onLocationUpdated(networkLocation!!) }, 1000
                )
                println("------ Getting based on last known network ${networkLocation?.time}")
            }

            currentTime - (gpsLocation?.time ?: 0) <= TimeUnit.HOURS.toMillis(6) -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    { onLocationUpdated(gpsLocation!!) }, 1000
                )
                println("------ Getting based on last known gps ${gpsLocation?.time}")
            }

            else -> {
                println("------ Getting new")
                // With no recent cached fix, live updates are requested with no interval;
                // onLocationUpdated stops them after the first fix.
                val request = LocationRequest.create()
                    .setInterval(0)
                    .setFastestInterval(0)
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                locationProvider.setListener(this)
                locationProvider.requestLocationUpdates(context, request)
            }
        }
    }

    /**
     * The collector must exist before the sensor starts, because onPressureUpdated writes straight
     * into it. The listener is set before start so that early readings reach this worker.
     */
    private fun setupSensors() {
        sensorManager = SensorController(context)
        val fragmentHost = FragmentHost(context)
        dataCollector = BarometricDataCollector(
            fragmentHost, accountPreferences, sensorManager.hasPressureSensor(), this
        )
        sensorManager.setListener(this)
        sensorManager.start()
    }

    /**
     * Picks the rise or drop text by the sign of pressureDiff, with zero counting as a rise, and
     * shows the absolute difference with the new pressure. For example, -2.5 and 1010 give the
     * dropped text with 2.5 and 1010, each formatted with its unit by DisplayUtils. The task stack
     * places MainActivity's parents beneath it for back navigation after a tap.
     */
    private fun showHigherLowerNotification(pressureDiff: Float, newPressure: Float) {
        val utils = DisplayUtils()
        val resultIntent = Intent(context, MainActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)

        val contentText = if (pressureDiff >= 0) {
            String.format(
                context.getString(R.string.pressure_changed_by_rised),
                utils.displayPressureWithUnit(context, abs(pressureDiff)),
                utils.displayPressureWithUnit(context, newPressure)
            )
        } else {
            String.format(
                context.getString(R.string.pressure_changed_by_dropped),
                utils.displayPressureWithUnit(context, abs(pressureDiff)),
                utils.displayPressureWithUnit(context, newPressure)
            )
        }

        // FLAG_IMMUTABLE is set because newer Android versions require every PendingIntent to
        // declare its mutability.
        val mBuilder = NotificationCompat.Builder(context, channelId).setContentTitle(
            context.getString(R.string.app_name)
        ).setContentText(contentText).setSmallIcon(R.drawable.ic_status_barometer).setPriority(
            NotificationCompat.PRIORITY_DEFAULT
        ).setDefaults(-0x1).setContentIntent(
            stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Each kind of notification uses its own id, so a new one replaces the previous
        // notification of that kind without touching the others.
        NotificationManagerCompat.from(context).notify(1236, mBuilder.build())
    }

    /**
     * Built the same way as the higher/lower notification; isRising chooses between the risen-to
     * and dropped-to texts for the single pressure value.
     */
    private fun showLevelChangeNotification(pressure: Float, isRising: Boolean) {
        val utils = DisplayUtils()
        val resultIntent = Intent(context, MainActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)

        val contentText = String.format(
            if (isRising) context.getString(R.string.pressure_risen_to)
            else context.getString(R.string.pressure_dropped_to),
            utils.displayPressureWithUnit(context, pressure)
        )

        val mBuilder = NotificationCompat.Builder(context, channelId).setContentTitle(
            context.getString(R.string.app_name)
        ).setContentText(contentText).setSmallIcon(R.drawable.ic_status_barometer).setPriority(
            NotificationCompat.PRIORITY_DEFAULT
        ).setDefaults(-0x1).setContentIntent(
            stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        NotificationManagerCompat.from(context).notify(1234, mBuilder.build())
    }

    /**
     * Shows the current pressure after its label, with no comparison to earlier readings.
     */
    private fun showTimeBasedNotification(pressure: Float) {
        val utils = DisplayUtils()
        val resultIntent = Intent(context, MainActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)

        val contentText =
            context.getString(R.string.current_pressure) + " " + utils.displayPressureWithUnit(
                context, pressure
            )

        val mBuilder = NotificationCompat.Builder(context, channelId).setContentTitle(
            context.getString(R.string.app_name)
        ).setContentText(contentText).setSmallIcon(R.drawable.ic_status_barometer).setPriority(
            NotificationCompat.PRIORITY_DEFAULT
        ).setDefaults(-0x1).setContentIntent(
            stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        NotificationManagerCompat.from(context).notify(1235, mBuilder.build())
    }

    /**
     * Only acts when this run was started for autosave. autosaveInProgress is raised before the
     * launch, so a timeout that fires during the save leaves the latch to this path. The save runs
     * off the calling thread. Removal of the task and the possible end of the run are posted to
     * the main thread after saveRecords returns.
     */
    override fun onDataCompleted(barometricData: BarometricData) {
        println("------ AutosaveWorkService onDataCompleted")
        if (!notificationTypes.contains(NotificationType.AUTOSAVE)) return

        autosaveInProgress = true
        scope.launch {
            val records = BarometricMapper.toRecords(barometricData)
            storageRepository.saveRecords(records)

            Handler(Looper.getMainLooper()).post {
                try {
                    notificationTypes.removeAll { it == NotificationType.AUTOSAVE }
                } catch (ex: Exception) {
                }

                println("------ AutosaveWorkService dataCompleted $notificationTypes")
                if (notificationTypes.isEmpty()) {
                    countDownLatch.countDown()
                    WorkManager.getInstance(context).cancelWorkById(id)
                }
            }
        }
    }

    /**
     * One fix is enough: the collector gets it, live updates stop, and weather is requested now
     * that coordinates exist. The address is then resolved and arrives through onAddressResolved.
     */
    override fun onLocationUpdated(location: Location) {
        println("------ AutosaveWorkService locationUpdated")
        dataCollector.setLocation(location)
        locationProvider.stopUpdates()
        requestWeather()
        locationTracker.updateLocation(location.latitude, location.longitude)
        addressResolver.resolve(context, location.latitude, location.longitude)
    }

    override fun onAddressResolved(address: Address) {
        dataCollector.setLocality(address.locality)
    }

    /**
     * The task is removed whether or not a change was found, so an unchanged level still completes
     * it, just without a notification.
     */
    override fun onLevelDataCompleted(pressure: Float) {
        println("------ AutosaveWorkService onLevelDataCompleted")
        if (!notificationTypes.contains(NotificationType.LEVEL_NOTIFICATIONS)) return

        when (PressureAnalyzer.checkChange(context, pressure)) {
            PressureChange.RISED -> showLevelChangeNotification(pressure, true)
            PressureChange.DROPPED -> showLevelChangeNotification(pressure, false)
            else -> {}
        }

        try {
            notificationTypes.removeAll { it == NotificationType.LEVEL_NOTIFICATIONS }
        } catch (ex: Exception) {
        }

        println("------ AutosaveWorkService onLevelDataCompleted $notificationTypes")

        if (notificationTypes.isEmpty()) {
            countDownLatch.countDown()
            WorkManager.getInstance(context).cancelWorkById(id)
        }
    }

    /**
     * Unlike the level check, this always notifies with the given pressure before completing the
     * task.
     */
    override fun onNotificationDataCompleted(pressure: Float) {
        println("------ AutosaveWorkService onNotificationDataCompleted")
        if (!notificationTypes.contains(NotificationType.TIME_BASED_NOTIFICATION)) return

        showTimeBasedNotification(pressure)

        try {
            notificationTypes.removeAll { it == NotificationType.TIME_BASED_NOTIFICATION }
        } catch (ex: Exception) {
        }

        println("------ AutosaveWorkService onNotificationDataCompleted $notificationTypes")
        if (notificationTypes.isEmpty()) {
            countDownLatch.countDown()
            WorkManager.getInstance(context).cancelWorkById(id)
        }
    }

    /**
     * When both arguments are -9999f, nothing is stored or shown and the task simply completes.
     * Otherwise the new pressure is saved through FragmentHost before the notification is shown.
     */
    override fun onHigherLowerCompleted(pressureDiff: Float, pressure: Float) {
        println("------ AutosaveWorkService onHigherLowerCompleted")
        if (!notificationTypes.contains(NotificationType.HIGHER_LOWER_NOTIFICATION)) return

        if (pressureDiff == -9999f && pressure == -9999f) {
            try {
                notificationTypes.removeAll { it == NotificationType.HIGHER_LOWER_NOTIFICATION }
            } catch (ex: Exception) {
            }
            if (notificationTypes.isEmpty()) {
                countDownLatch.countDown()
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        } else {
            FragmentHost(context).saveLastPressure(pressure)
            showHigherLowerNotification(pressureDiff, pressure)
            try {
                notificationTypes.removeAll { it == NotificationType.HIGHER_LOWER_NOTIFICATION }
            } catch (ex: Exception) {
            }
            if (notificationTypes.isEmpty()) {
                countDownLatch.countDown()
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }

    /**
     * Readings only feed the collector; nothing here ends the run.
     */
    override fun onPressureUpdated(pressure: Float) {
        println("------ AutosaveWorkService onPressureUpdated")
        dataCollector.setPressure(pressure)
    }

    override fun onApiElevationUpdated(elevation: Float) {
        println("------ AutosaveWorkService onApiElevationUpdated")
        dataCollector.setApiElevation(elevation)
    }

    override fun onAccuracyChanged(accuracy: Float) {}

    /**
     * The input decides the single task. A missing or unknown service_type leaves
     * notificationTypes empty, so every completion callback returns early and only the two-minute
     * timeout releases the latch.
     */
    override suspend fun doWork(): Result {
        countDownLatch = CountDownLatch(1)

        val type = inputData.getString("service_type")
        if (type != null) {
            println("------ AutosaveWorkService onStartCommand $notificationTypes")
            NotificationType.values().firstOrNull { it.key == type }?.let {
                notificationTypes.add(it)
                println("------ AutosaveWorkService $notificationTypes")
            }
        }

        initialize()

        try {
            println("------ AutosaveWorkService countdown.await()")
            // Blocks this worker's thread, not just the coroutine, until a completion path or the
            // timeout counts down; an interrupt also ends the wait.
            countDownLatch.await()
        } catch (ex: InterruptedException) {
            println("------ AutosaveWorkService InterruptedException")
        }

        println("------ AutosaveWorkService RESULT")

        // Runs after every way out of the wait, and the result is success in each case, including
        // after a timeout or an interrupt.
        sensorManager.stop()
        locationProvider.stopUpdates()

        return Result.success()
    }
}
