/*
 * Handles a source choice in two steps. It first logs Barometer_Altimeter_SetSource with the
 * source name, then launches AltimeterViewModelSetSourceBlock in the view model's scope with the
 * source and the optional reference value.
 */
package com.quanoria.android.barometer.altimeter

import analytics.Analytics
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import extensions.viewModelScope
import util.launch

internal class AltimeterRouteSourceCallback(
    private val model: AltimeterViewModel,
) : (AltimeterSource, Float?) -> Unit {
    override fun invoke(source: AltimeterSource, reference: Float?) {
        Analytics.instance.logEvent("Barometer_Altimeter_SetSource", mapOf(
            "source" to source.name,
        ))
        // The event is logged before this launch, so it is recorded even if the launched block
        // later fails.
        model.viewModelScope.launch(block = AltimeterViewModelSetSourceBlock(model, source, reference))
    }
}
