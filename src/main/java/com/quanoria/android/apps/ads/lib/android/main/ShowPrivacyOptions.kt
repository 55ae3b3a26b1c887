/*
 * Loads privacy options for the activity through the privacy repository. If the returned result
 * holds a failure, it shows an error with the long load-failure text. On success nothing is shown
 * and the call yields null.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.util.showError
import com.quanoria.android.barometer.altimeter.R
import f8.PrivacyRepository

private suspend fun showPrivacyOptions(activity: FragmentActivity) =
    PrivacyRepository.optionsLoader.loadOptions(activity)
        .exceptionOrNull()?.let {
            activity.showError(activity.getString(R.string.failedToLoadDataLong), it)
        }
