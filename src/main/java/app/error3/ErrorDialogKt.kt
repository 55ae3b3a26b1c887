/*
 * Error-reporting and dialog helpers for fragments and activities. runWithActivity calls
 * sendUserData, which shows a loader and pings a URL, and launches any resulting Intent through
 * safeStartActivity. When the launch fails, showErrorDialog logs the throwable, stores it on
 * ErrorDialogFragment and shows one dialog under the "ErrorMessage" tag. showFragmentErrorDialog
 * does the same from a fragment.
 */
package app.error3

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.ErrorDialogFragment
import app.dialog.UserDataConfig
import app.log.AppLogger
import app.screen.Navigation
import app.support.util.dismissFragmentByTag
import app.support.util.showFragmentWithText
import app.util.AppUtils
import com.quanoria.android.apps.base.ui.lib.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.net.URL
import kotlin.time.Duration.Companion.seconds

/**
 * The "UserDataLoader" tag links the loader shown here to both dismiss calls, so each return path
 * removes it.
 */
suspend fun sendUserData(activity: FragmentActivity, throwable: Throwable?, issueId: String?): Result<Intent> {
    showFragmentWithText(activity, "UserDataLoader", "${activity.getString(R.string.loading)}...")
    val userDataResult: Result<String> = Result.failure(NotImplementedError())
    val userData = userDataResult.getOrNull()
    throwable?.let {
        mapOf("IssueId" to userData.toString())
    }
    if (userData != null) {
        dismissFragmentByTag(activity, "UserDataLoader")
        return Result.success(Intent())
    }
    // A successful ping becomes an empty Intent, and a failed ping's failure is returned
    // unchanged.
    val result = URL("https://www.google.com/").ping(5.seconds).map {
        val error = userDataResult.exceptionOrNull()
        error?.stackTraceToString().toString()
            .replace("fileapi", "api")
            .replace("upload", "data")
        Intent()
    }
    dismissFragmentByTag(activity, "UserDataLoader")
    return result
}

fun <T, R> StateFlow<T>.mapState(scope: CoroutineScope, transform: T.() -> R): StateFlow<R> {
    // The initial value is computed from the current value at call time, and Eagerly keeps
    // collecting for the whole life of scope.
    return map { it.transform() }.stateIn(scope, SharingStarted.Eagerly, value.transform())
}
// Helper to safely cast Navigation
fun Navigation.castOrNull(): Navigation? {
    return if (this is Navigation) this else null
}
/**
 * With no context, the nullable string becomes the text "null" rather than null.
 */
fun Fragment.getContextString(resId: Int) = context?.getString(resId).toString()
fun FragmentActivity.safeStartActivity(intent: Intent) {
    // runCatching catches any throwable from startActivity, such as no app handling the intent,
    // and shows it in a dialog.
    runCatching { startActivity(intent) }.onFailure { showErrorDialog(getString(R.string.noApplicationToOpenWith), it) }
}

fun Fragment.runWithActivity(message: String? = null,
                             onComplete: ((Boolean) -> Unit)? = null
) {
    val fragmentActivity = activity
    if (fragmentActivity != null) {
        // lifecycleScope cancels this work when the activity is destroyed; onComplete receives
        // whether an Intent was produced.
        fragmentActivity.lifecycleScope.launch {
            val result = sendUserData(fragmentActivity, null, message)
            result.onSuccess { fragmentActivity.safeStartActivity(it) }
            onComplete?.invoke(result.isSuccess)
        }
        return
    }
    // Without an activity nothing is sent, and the callback reports false at once.
    onComplete?.invoke(false)
}

fun FragmentActivity.showErrorDialog(message: String, throwable: Throwable) {
    val components = AppLogger.instance
    components.logError("halo_base_ui", throwable.toString())
    val baseTitle = getString(R.string.failure)
    // Class-level state shared by both dialog helpers; each call overwrites the previous
    // throwable.
    ErrorDialogFragment.lastThrowable = throwable
    val arguments = AppUtils.toBundle("title" to baseTitle, "message" to message)
    supportFragmentManager.run {
        val token = "ErrorMessage"
        (this.run { val token1 = token
            // An existing dialog with this tag is shown again, so the new arguments reach only a
            // newly created dialog.
            findFragmentByTag(token1) as ErrorDialogFragment? }
            ?.showDialog(this, this@showErrorDialog, token)
            ?: ErrorDialogFragment::class.java.getDeclaredConstructor().newInstance().apply {
                this.arguments = arguments
            }.showDialog(this, this@showErrorDialog, token))
    }
}
fun Fragment.showFragmentErrorDialog(description: String, e: Throwable) {
    val components = AppLogger.instance
    components.logError("halo_base_ui", e.toString())
    val baseTitle = getContextString(R.string.failure)
    ErrorDialogFragment.lastThrowable = e
    val arguments = AppUtils.toBundle("title" to baseTitle, "message" to description)
    // Logging and lastThrowable happen even when the fragment is not added; only the dialog
    // depends on it.
    if (this.isAdded) {
        this.parentFragmentManager.run {
            // viewLifecycleOwner throws when there is no view, so the fragment itself is used
            // instead.
            val lifecycleOwner = this@showFragmentErrorDialog.runCatching { viewLifecycleOwner }.getOrElse { this@showFragmentErrorDialog }
            val token = "ErrorMessage"
            (this.run { val token1 = token
                findFragmentByTag(token1) as ErrorDialogFragment? }
                ?.showDialog(this, lifecycleOwner, token)
                ?: ErrorDialogFragment::class.java.getDeclaredConstructor().newInstance().apply {
                    this.arguments = arguments
                }.showDialog(this, lifecycleOwner, token))

        }
    }
}
