/*
 * Holds the status screen's state as flows. Some are plain mutable flags for location, visibility,
 * dialogs and permission. Two follow the alerter's flows, and two combine a mapped view of stored
 * settings with an in-memory flag. Small callback classes change these flows. This class launches
 * some of them in viewModelScope from its UI handlers and starts an autosave-notification task
 * when it is built. Every derived flow is started with stateIn in viewModelScope, so its upstream
 * collection ends when the view model is cleared.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityChecker as AppActivityData
import app.altimeter.ui.Alerter
import app.altimeter.ui.ConnectivityMonitor
import app.altimeter.ui.DialogMessenger
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.MappingFlow
import app.barometer.flow.SettingsRepository
import app.flow4.CombinedFlow
import app.location.LocationRepository
import app.alerts.AlertManager as SensorSource
import app.weather3.WidgetUpdater
import altitude.AltitudeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model through constructor injection; sensorSource is the only nullable
 * dependency.
 */
@HiltViewModel
class StatusViewModel @Inject constructor(appRepository: WidgetUpdater, altitudeRepository: AltitudeProvider, locationRepository: LocationRepository, preferences: SettingsRepository, sensorSource: SensorSource?, connectivityRepository: ConnectivityMonitor, appActivityData: AppActivityData, notificationsRepository: NotificationsRepository, alerter: Alerter, @ApplicationContext context: Context) : ViewModel() {
    val appRepository: WidgetUpdater
    val altitudeRepository: AltitudeProvider
    val locationRepository: LocationRepository
    val preferences: SettingsRepository
    val sensorSource: SensorSource?
    val connectivityRepository: ConnectivityMonitor
    val appActivityData: AppActivityData
    val notificationsRepository: NotificationsRepository
    val alerter: Alerter
    val context: Context
    /**
     * Starts false; statusState combines it with stored settings, so each emit here can change
     * statusState.
     */
    val locationEnabledState: MutableStateFlow<Boolean>
    val visibleState: MutableStateFlow<Boolean>
    val activeState: MutableStateFlow<Boolean>
    val pendingState: MutableStateFlow<Boolean>
    /**
     * This is a plain field, not observable, and it is set true once the premium dialog has been
     * dismissed.
     */
    var pendingReset: Boolean
    val widgetState: MutableStateFlow<Boolean>
    /**
     * This is a plain field, not observable, and it is set true once the alarm widget dialog has
     * been dismissed.
     */
    var widgetShown: Boolean
    val altitudeState: StateFlow<Boolean>
    val locationState: StateFlow<Boolean>
    val statusState: StateFlow<Any?>
    val permissionState: MutableStateFlow<Boolean>
    val notificationState: StateFlow<Any?>

    init {
        this.appRepository = appRepository
        this.altitudeRepository = altitudeRepository
        this.locationRepository = locationRepository
        this.preferences = preferences
        this.sensorSource = sensorSource
        this.connectivityRepository = connectivityRepository
        this.appActivityData = appActivityData
        this.notificationsRepository = notificationsRepository
        this.alerter = alerter
        this.context = context

        // Initial values: location off, visible and active on, and pending, widget and permission
        // off.
        val state = false
        locationEnabledState = MutableStateFlow(state)

        val b = true
        visibleState = MutableStateFlow(b)
        // Created but never kept
        MutableStateFlow(b)

        val bShown = false
        // Starts true, because it reuses b rather than bShown.
        activeState = MutableStateFlow(b)

        pendingState = MutableStateFlow(bShown)
        pendingReset = bShown
        widgetState = MutableStateFlow(bShown)
        widgetShown = bShown
        // alerter must be a DialogMessenger, or this cast throws ClassCastException and the view
        // model cannot be built.
        val messenger = alerter as DialogMessenger
        // Reports false until the alerter's flow delivers its first value.
        altitudeState = messenger.primaryFlow.stateIn(
            viewModelScope,
            dc.g0_2.a(2),
            bShown
        )
        locationState = messenger.secondaryFlow.stateIn(
            viewModelScope,
            dc.g0_2.a(2),
            bShown
        )
        // Recomputes whenever the mapped settings data or locationEnabledState changes, and
        // readers see false before the first combined value.
        statusState = CombinedFlow(
            MappingFlow(4, preferences.dataStore.data),
            locationEnabledState,
            AnyTrueCheck(3, null, 0)
        ).stateIn(
            viewModelScope,
            dc.g0_2.a(2),
            bShown
        )
        // Must be assigned before notificationState is built, since that combination reads it.
        permissionState = MutableStateFlow(bShown)
        notificationState = CombinedFlow(
            MappingFlow(5, preferences.dataStore.data),
            permissionState,
            AnyTrueCheck(3, null, 1)
        ).stateIn(
            viewModelScope,
            dc.g0_2.a(2),
            bShown
        )

        // Runs once per view model instance, as part of construction.
        viewModelScope.launch {
            AutosaveNotification(this@StatusViewModel).invoke()
        }
    }

    /** Whether a network is connected and whether GPS is on, as [LocationStatusCheck] last found them. */
    val networkFlow = MutableStateFlow(true)
    val gpsFlow = MutableStateFlow(true)
    /**
     * Another name for connectivityRepository, with no extra state.
     */
    val connectionHelper: ConnectivityMonitor get() = connectivityRepository

    /** The widget alarm dialog shows while [widgetState] is set, the premium dialog while [pendingState] is. */
    val showAlarmDialog: StateFlow<Boolean> get() = widgetState
    /**
     * These are read-only views of the same flows, so collectors see every emit the callbacks
     * make.
     */
    val showPremiumDialog: StateFlow<Boolean> get() = pendingState

    /** Opens the system page that allows exact alarms (the widgets' hourly updates), then hides the dialog. */
    fun onAlarmWidgetConfirm(context: Context) {
        // The exact-alarm settings action exists only from Android 12 (API 31), so on older
        // versions the dialog is only hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context, and the
            // package: URI targets this app's own entry.
            context.startActivity(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Runs on every API level, whether or not a settings page was opened.
        dismissAlarmWidgetDialog()
    }

    fun dismissAlarmWidgetDialog() {
        // Fire-and-forget: the caller does not wait for the flag to change.
        viewModelScope.launch { PermissionWidgetCheckCoroutine(this@StatusViewModel).invoke() }
    }

    /** Asks for the subscription screen, then hides the dialog. */
    fun onPremiumConfirm(context: Context) {
        // Launched as a separate coroutine from the dismissal below, and neither waits for the
        // other.
        viewModelScope.launch { (alerter as DialogMessenger).requestSubscription(true) }
        dismissPremiumDialog()
    }

    fun dismissPremiumDialog() {
        viewModelScope.launch { ResetPendingStateCoroutine(this@StatusViewModel).invoke() }
    }

    /** Each time the screen resumes, GPS and connectivity are checked again. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            // this is the launched coroutine's scope, which is passed to the check.
            viewModelScope.launch { LocationStatusCheck(this@StatusViewModel).invoke(this) }
        }
    }
}
