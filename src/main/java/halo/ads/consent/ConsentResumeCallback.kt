package halo.ads.consent

import W8.h0_2
import ads.consent.util.ConsentUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges the consent SDK's callback listeners to a suspended coroutine.
 *
 * Each callback method resumes the continuation:
 *
 * - [a] resumes with success.
 * - [b] / [g] resume exceptionally with the SDK error.
 * - [onComplete] (Task) resumes with the list of item IDs, or null on failure.
 * - [s] resumes with the object delivered by the SDK.
 *
 * @param continuation The continuation to resume when a callback fires.
 */
class ConsentResumeCallback(
    val continuation: Continuation<Any?>,
) : B9.e_2, B9.d_2, B9.b_2, B9.a_2,
   OnCompleteListener<List<h0_2>> {

    override fun a() {
        continuation.resume(Unit)
    }

    override fun b(requestError: B9.c_2) {
        continuation.resumeWithException(ConsentUtils.toException(requestError))
    }

    override fun g(requestError: B9.c_2) {
        continuation.resumeWithException(ConsentUtils.toException(requestError))
    }

    /**
     * A failed task resumes normally with null rather than throwing, so callers must check for
     * null. A successful task with a null result yields an empty list.
     */
    override fun onComplete(task: Task<List<h0_2>>) {
        if (task.isSuccessful) {
            continuation.resume(task.result?.map { it.id } ?: emptyList<String>())
        } else {
            continuation.resume(null)
        }
    }

    /**
     * The form error is delivered as an ordinary value, not an exception, so the caller has to
     * inspect the result.
     */
    override fun s(formError: I8.i_2) {
        continuation.resume(formError)
    }
}
