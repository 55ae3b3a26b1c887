/*
 * Passes any task failure to the owner's callback, cast to h_2, by calling its b with the
 * exception; every kind value takes that same call.
 */
package app.device2

import app.ads.internal.AdsOwner
import com.google.android.gms.tasks.OnFailureListener
import w1.h_2

class FailureHandler(
    private val owner: AdsOwner,
    private val kind: Int
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> (owner.callback as h_2).b(exception)
            1 -> (owner.callback as h_2).b(exception)
            else -> (owner.callback as h_2).b(exception)
        }
    }
}
