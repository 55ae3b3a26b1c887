/*
 * Calls sendUserData and, on success, passes its value to safeStartActivity; on failure, it shows
 * an info dialog tagged "InfoMessage", reusing an attached one when found. The optional callback
 * then gets whether sendUserData succeeded.
 */
package app.error3

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.SimpleDialogFragment
import com.quanoria.android.apps.base.ui.lib.android.R
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun FragmentActivity.handleConnectionInfo(error: Throwable?, message: String? = null, callback: ((Boolean) -> Unit)? = null) {
    val result = sendUserData(this, error, message).onSuccess { message ->
        safeStartActivity(message)
    }.onFailure {
        // onFailure is inline, so this suspending delay may run inside it.
        delay(1.toDuration(DurationUnit.MILLISECONDS))
        val bundle = bundleOf(
            "title" to getString(R.string.infoRaw),
            "message" to getString(R.string.anActiveConnectionContactUs),
        )
        val fragmentManager = supportFragmentManager
        // Reuse an already attached dialog, otherwise create a new one
        val existing = fragmentManager.findFragmentByTag("InfoMessage") as SimpleDialogFragment?
        if (existing != null) {
            existing.showDialog(fragmentManager, this, "InfoMessage")
        } else {
            // The bundle only reaches a newly created dialog; a reused one keeps its existing
            // arguments.
            SimpleDialogFragment::class.java.getDeclaredConstructor().newInstance().apply {
                arguments = bundle
                showDialog(fragmentManager, this@handleConnectionInfo, "InfoMessage")
            }
        }
    }
    // Runs after either branch.
    callback?.invoke(result.isSuccess)
}
