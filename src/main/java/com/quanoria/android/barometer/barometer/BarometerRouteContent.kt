package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Lambda-Klasse zum Aufruf der Composable-Funktion [BarometerRoute].
 *
 * Diese Klasse wird als direkter Wrapper verwendet, um [BarometerRoute]
 * mit den übergebenen Parametern zu rendern.
 * Sie kapselt die Parameter und leitet sie als Lambda in Compose-Funktionen weiter.
 *
 * @param parameterDefault Callback, der an [BarometerRoute] übergeben wird
 * @param modifier [Modifier] für das Layout
 * @param viewModel [BarometerViewModel] für die Datenverwaltung
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param defaultValue Compose Runtime Flags für Vorgabewerte
 */
class BarometerRouteContent(private val parameterDefault: () -> Unit, private val modifier: Modifier, private val viewModel: BarometerViewModel,
                            private val parameterChanged: Int, private val defaultValue: Int) : (Composer?, Int) -> Unit {

    /**
     * Wird aufgerufen, um die [BarometerRoute] zu rendern.
     *
     * @param p0 Compose [Composer] für das Composable UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // This is the restart entry for BarometerRoute. `or 1` sets bit 0 of the changed mask,
        // which forces the call instead of letting it skip. The defaults mask is passed through
        // unchanged, and p1 is ignored. The argument order must match BarometerRoute exactly.
        BarometerRoute(parameterDefault, modifier, viewModel, p0, updateChangedFlags(parameterChanged or 1), defaultValue)
    }
}
