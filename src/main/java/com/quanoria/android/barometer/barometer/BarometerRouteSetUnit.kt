package com.quanoria.android.barometer.barometer

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import kotlinx.coroutines.launch

/**
 * Lambda-Klasse zum Setzen der Barometer-Druckeinheit.
 *
 * Diese Klasse startet im Scope des [BarometerViewModel] die Coroutine,
 * die die neue Druckeinheit übernimmt.
 */
class BarometerRouteSetUnit(private val viewModel: BarometerViewModel) : (PressureUnit) -> Unit {

    /**
     * Wird aufgerufen, wenn der Benutzer eine neue Druckeinheit auswählt.
     *
     * @param p0 Die neue Druckeinheit, die übernommen werden soll
     */
    override fun invoke(p0: PressureUnit) {
        val viewModel = this.viewModel
        // This is launched in viewModelScope, so it is cancelled together with the ViewModel.
        // invoke returns before the new unit has been applied.
        viewModel.viewModelScope.launch(
            block = BarometerViewModelSetUnit(viewModel,
                p0, null)
        )
    }

}
