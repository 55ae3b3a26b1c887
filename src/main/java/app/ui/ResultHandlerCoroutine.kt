/*
 * Turns a delete-request result into view-model effects. A TokenResult sets requestSucceeded, an
 * error shows a dialog, and other results, such as the starting loading result, do nothing.
 */
package app.ui

import app.altimeter.ui.DialogMessenger
import app.error.ErrorResult
import app.error.ApiResult as ResultEmitter
import app.error.TokenResult
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignR
import com.telvilor.coreui.R

suspend fun resultHandlerCoroutine(state: AccountViewModel2, r: ResultEmitter<*>) {
    // The cast requires alerter to be a DialogMessenger, otherwise it throws ClassCastException.
    when (r) {
        is TokenResult -> state.requestSucceeded.emit(true)
        is ErrorResult ->
                (state.alerter as DialogMessenger).showMessage(
                        R.string.error,
                        R.string.request_account_delete_fail,
                        DesignR.color.error,
                        r.exception,
                )
        else -> {}
    }
}
