/*
 * Reacts to lifecycle events by checking location permissions. On create it launches a
 * fine-location request only when neither fine nor coarse access is granted, then records both
 * grants in the shared flags. On resume it checks again and sets resultState to true when both are
 * denied; otherwise it refreshes the location and sets resultState to false. Other events are
 * ignored.
 */
package app.forecast.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.registry.RegistryProvider

/**
 * Implementing the function type lets an instance be passed wherever a (LifecycleOwner,
 * Lifecycle.Event) -> Unit callback is expected.
 */
class PermissionLifecycleObserver(
    private val context: Context,
    private val permissionRequester: ActivityResultLauncher<String>,
    private val fineLocationGranted: MutableState<Boolean>,
    private val coarseLocationGranted: MutableState<Boolean>,
    private val viewModel: TrackerViewModel,
    private val resultState: MutableState<Boolean?>
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val fineLocationPermissionResult = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                val coarseLocationPermissionResult = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

                // With coarse access alone granted, no request is made.
                if (fineLocationPermissionResult != PackageManager.PERMISSION_GRANTED
                    && coarseLocationPermissionResult != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionRequester.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                // These flags show the state before any request finishes. The request's result is
                // not read here, so the flags change only on a later resume.
                fineLocationGranted.value = fineLocationPermissionResult == PackageManager.PERMISSION_GRANTED
                coarseLocationGranted.value = coarseLocationPermissionResult == PackageManager.PERMISSION_GRANTED
            }

            Lifecycle.Event.ON_RESUME -> {
                // Check for permissions and synchronize registry state
                println("======= hmm? wt on resume")
                if (viewModel.type == 0) {
                    RegistryProvider.registry
                } else {
                    RegistryProvider.registry
                }
                val fineLocationPermissionResult = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                val coarseLocationPermissionResult = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

                // checkSelfPermission returns only GRANTED or DENIED, so the else branch covers
                // every case where fine access is granted.
                if (fineLocationPermissionResult == PackageManager.PERMISSION_DENIED && coarseLocationPermissionResult == PackageManager.PERMISSION_DENIED) {
                    // Both permissions denied
                    resultState.value = true
                } else if (coarseLocationPermissionResult == PackageManager.PERMISSION_GRANTED && fineLocationPermissionResult == PackageManager.PERMISSION_DENIED) {
                    // Only coarse location granted
                    viewModel.locationRepository.refreshLocation()
                    resultState.value = false
                } else {
                    // Both non-denied branches refresh the location and clear resultState in the
                    // same way.
                    viewModel.locationRepository.refreshLocation()
                    resultState.value = false
                }
                // Checking again on every resume picks up grants changed in system settings while
                // the screen was paused.
                fineLocationGranted.value = fineLocationPermissionResult == PackageManager.PERMISSION_GRANTED
                coarseLocationGranted.value = coarseLocationPermissionResult == PackageManager.PERMISSION_GRANTED
            }

            else -> { /* empty */ }
        }
    }
}
