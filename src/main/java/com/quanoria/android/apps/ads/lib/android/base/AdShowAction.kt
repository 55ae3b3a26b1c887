/*
 * Hides the shared ad dialog, then sends the owner's provider result to the loaded path or the
 * error handler.
 */
package com.quanoria.android.apps.ads.lib.android.base

import com.quanoria.android.apps.ads.lib.android.dialog.AdDialog
import results.AdResult

internal class AdShowAction(private val owner: AdLoaderImpl) : () -> Unit {

    override fun invoke() = with (owner) {
        AdDialog.instance.hide()
        when (val result = provider()) {
            is AdResult.Success<*> -> onAdLoaded(result.ad)
            is AdResult.Failure -> errorHandler.handleError(result.error)
            // A null result still goes through onAdLoaded, passing no ad.
            null -> onAdLoaded(null)
        }
    }
}
