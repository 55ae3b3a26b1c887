/*
 * Renders the history screen's top bar as a composable lambda. It passes the localized title, a
 * screen key, the subscribe callback and a map of two actions to ComponentBrushes.AppTopBar. Both
 * actions first call showAd on the shared ad manager. The callback given to showAd either runs
 * onAdAction or sets showPremiumDialog to true.
 */
package com.quanoria.android.barometer.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import com.quanoria.android.barometer.altimeter.R
import keys.HistoryKeys

/**
 * The fields are captured so that each recomposition rebuilds the same bar. Only the bits of
 * changedFlags that survive the mask 14 are forwarded to AppTopBar.
 */
class HistoryScreenContent(
    val onAdAction: () -> Unit,
    val changedFlags: Int,
    val showPremiumDialog: MutableState<Boolean>,
    val onSubscribe: () -> Unit
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when the change bits masked by 11 equal 2 and the composer
        // reports it is skipping. Otherwise the bar is composed again.
        if ((p2 and 11) != 2 || !p1.skipping) {
            // remember, keyed on onAdAction or showPremiumDialog, keeps each action lambda as the
            // same object until its key changes. requireNotNull throws if the ad manager is unset
            // when an action runs.
            ComponentBrushes.AppTopBar(
                stringResource(
                    id = R.string.history
                ),
                HistoryKeys.main,
                null,
                null,
                null,
                false,
                null,
                mapOf(
                    HistoryKeys.adAction to remember(onAdAction) {
                        { requireNotNull(AdsVisibility.adManager).showAd(null, null) { onAdAction() } }
                    },
                    HistoryKeys.premiumAction to remember(showPremiumDialog) {
                        { requireNotNull(AdsVisibility.adManager).showAd(null, null) { showPremiumDialog.value = true } }
                    }
                ),
                null,
                null,
                onSubscribe,
                null,
                p1,
                384,
                (changedFlags) and 14,
                2936
            )
        } else {
            // skipToGroupEnd leaves the previously composed bar in place.
            p1.skipToGroupEnd()
        }
    }
}
