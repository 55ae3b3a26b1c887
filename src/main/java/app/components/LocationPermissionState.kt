@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.components

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.LocationPermissionCheck
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MainActivity's location permission state: whether fine location is granted or denied, and the
 * launcher that asks for it (registered on the activity while it is injected).
 */
class LocationPermissionState {
    @JvmField var activity: Activity? = null
    lateinit var hasFineLocation: MutableStateFlow<Boolean>
    lateinit var noFineLocation: MutableStateFlow<Boolean>
    @JvmField var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Asks for fine location unless it is granted ([LocationPermissionCheck]). */
    fun requestPermissions() {
        LocationPermissionCheck(this, null).invokeSuspend(Unit)
    }
}
