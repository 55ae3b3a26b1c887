package ads.consent.util

import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending calls of the consent SDK; each failure comes back as a failed Result.
 */
object ConsentUtils {
    fun toException(error: FormError) = IllegalStateException("Consent error ${error.errorCode}: ${error.message}")

    /** Updates the consent information. */
    suspend fun awaitInitialization(activity: FragmentActivity): Result<Unit> = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { cont.resume(Result.success(Unit)) },
            { cont.resume(Result.failure(toException(it))) },
        )
    }

    suspend fun ensureConsentInfoUpdated(activity: FragmentActivity): Result<Unit> = awaitInitialization(activity)

    /** Shows the consent form when the SDK says it is required. */
    suspend fun requestSdkConsent(activity: FragmentActivity): Result<Unit> = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            cont.resume(if (error == null) Result.success(Unit) else Result.failure(toException(error)))
        }
    }

    /** Shows the privacy options form, where the user changes an earlier choice. */
    suspend fun loadConsentForm(activity: FragmentActivity): Result<Unit> = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
            cont.resume(if (error == null) Result.success(Unit) else Result.failure(toException(error)))
        }
    }
}
