/*
 * Exposes the rows of the billing feature screen as state derived from the value stored under the
 * features key of the saved state handle. Each feature list becomes one header followed by one
 * FeatureItem per feature, in the same order.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.i_2
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.base.ui.lib.android.util.mapStateIn
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager
import com.quanoria.android.barometer.altimeter.R
import feature.BillingFeatureViewModel
import item.FeatureHeaderItem
import item.FeatureItem

class BillingFeatureViewModelImpl(stateHandle: SavedStateHandle) : BillingFeatureViewModel() {
    /**
     * Construction throws IllegalArgumentException if the handle holds no features entry.
     */
    override val items =
        i_2.a(requireNotNull(stateHandle.get<Any>("features")))
            .let { featuresFlow ->
                mapStateIn(viewModelScope, featuresFlow) { features: List<MFeature> ->
                    buildList {
                        // The header always comes first, and its title is the version with a plus
                        // sign appended, so version 2.1 shows as 2.1+.
                        add(
                            FeatureHeaderItem(
                                requireNotNull(LifecycleManager.instance).run { "$version+" },
                                BaseViewModel.getAppContext()
                                    .getString(R.string.goAdFree)
                            )
                        )
                        addAll(features.map { FeatureItem(it) })
                    }
                }
            }
}
