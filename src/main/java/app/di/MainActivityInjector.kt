/*
 * Performs the setup that must happen once a host activity has a context. In mode 0 it fills
 * MainActivity's fields from the activity component and the singleton component behind it. That
 * path is guarded by an injected flag, so repeated callbacks do nothing. Other modes restore the
 * AppCompat delegate's saved state and create the delegate.
 */
package app.di

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.altimeter.ui.Alerter
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import app.channel.FlowChannel
import app.components.ComponentBuilder
import app.components.LocationPermissionState
import app.coroutines.DispatcherProvider
import app.permissions.PermissionResultCallback
import app.preferences.BarometerRepository
import app.session.ScopedRepository
import com.quanoria.android.barometer.altimeter.Hilt_MainActivity
import com.quanoria.android.barometer.altimeter.MainActivity
import dagger.hilt.internal.UnsafeCasts
import androidx.activity.contextaware.OnContextAvailableListener

// Mode 0 injects MainActivity's members; any other mode sets up the AppCompat delegate.
class MainActivityInjector(
    val activity: FragmentActivity,
    val mode: Int,
) : OnContextAvailableListener {

    /**
     * Runs during the activity's creation, before it is started, which is what lets the permission
     * launcher below still be registered.
     */
    override fun onContextAvailable(context: android.content.Context) {
        when (mode) {
            0 -> {
                val hiltActivity = this.activity as Hilt_MainActivity
                // The flag is set before any work, so a second dispatch for the same activity
                // skips injection entirely.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    val entryPoint = hiltActivity.generatedComponent() as MainActivityEntryPoint
                    val mainActivity = UnsafeCasts.unsafeCast<MainActivity>(hiltActivity)
                    val entryPointImpl = entryPoint as ActivityComponentImpl
                    // Activity-scoped objects below use the activity held by the activity
                    // component, not the context argument.
                    val hostActivity: Activity = entryPointImpl.activity
                    val channel = FlowChannel()
                    channel.activity = hostActivity
                    val extras = app.ads.internal.AuthClient(hostActivity)
                    val singletonImpl = entryPointImpl.singletonImpl
                    // createAuthDataSource returns a new instance per call, so this account
                    // repository gets its own.
                    val authenticator = singletonImpl.createAuthDataSource()
                    val settingsRepository = singletonImpl.preferencesDataSource.get() as SettingsRepository
                    val sessionManager = singletonImpl.sessionManager.get() as BarometerRepository
                    val dispatcher = DispatcherProvider.defaultDispatcher()
                    // A new ScopedRepository is made per injection. Its shared inputs are the
                    // SettingsRepository of id 4 and the BarometerRepository of id 1.
                    mainActivity.scopedAccountRepository =
                        ScopedRepository(channel, extras, authenticator, settingsRepository, sessionManager, dispatcher)
                    mainActivity.alerter = singletonImpl.adFlags.get() as Alerter

                    val permissionState = LocationPermissionState()
                    permissionState.activity = hostActivity
                    // Both flags come from the same permission check compared against two
                    // different results, so at most one of the two inputs is true.
                    permissionState.hasFineLocation =
                        dc.m_2.c(D1.e_2.a(hostActivity, "android.permission.ACCESS_FINE_LOCATION") == 0)
                    permissionState.noFineLocation =
                        dc.m_2.c(D1.e_2.a(hostActivity, "android.permission.ACCESS_FINE_LOCATION") == -1)
                    var permissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
                    // Only a FragmentActivity host gets a launcher. For any other host
                    // permissionLauncher stays null and LocationPermissionState receives null.
                    val fragmentActivity: ComponentActivity? = if (hostActivity is FragmentActivity) {
                        hostActivity
                    } else {
                        null
                    }
                    if (fragmentActivity != null) {
                        val callback = PermissionResultCallback(permissionState, 2)
                        val contract = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
                        val registry = fragmentActivity.activityResultRegistry
                        // Registering for a result must happen before the activity reaches
                        // STARTED, which this callback's timing meets. Results go to a
                        // PermissionResultCallback over the same permission state.
                        permissionLauncher = fragmentActivity.registerForActivityResult(contract, registry, callback)
                    }
                    permissionState.permissionLauncher = permissionLauncher as androidx.activity.result.ActivityResultLauncher<Array<String>>?
                    mainActivity.permissionsHandler = permissionState

                    singletonImpl.preferencesDataSource.get() as SettingsRepository
                    mainActivity.notificationsRepository =
                        singletonImpl.mainViewModel.get() as NotificationsRepository
                }
            }

            else -> {
                val appCompatActivity = this.activity as AppCompatActivity
                val delegate = appCompatActivity.delegate
                delegate.installViewFactory()
                // Consuming removes the bundle from the registry, so a later reader gets null.
                // With no saved state the delegate is created from null.
                val restored = appCompatActivity.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat")
                // installViewFactory has already run, so the delegate's view factory is in place
                // before onCreate.
                delegate.onCreate(restored)
            }
        }
    }
}
