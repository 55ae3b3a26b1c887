package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import model.BarometerValues

/**
 * Lambda-Klasse zum Erzeugen und Rendern eines Barometer-Werte-Items.
 *
 * Diese Klasse ruft die Composable-Funktion [ValuesItem] auf und
 * übergibt die Barometer-Daten sowie das optionale Modifier.
 *
 * @param values Barometer-Daten, die dargestellt werden sollen
 * @param modifier Optionales [Modifier] für das Composable
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param defaultValues Compose Runtime Flags für Vorgabewerte
 */
class ValuesItemComposable(private val values: BarometerValues?, private val modifier: Modifier, private val parameterChanged: Int, private val defaultValues: Int) : (Composer?, Int) -> Unit {

    /**
     * Rendert ein Item mit Barometer-Daten.
     *
     * @param p0 Compose [Composer] für das UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // This is the restart entry for ValuesItem. `or 1` forces the call instead of skipping,
        // and defaultValues passes unchanged. p1 is ignored. values may be null.
        ValuesItem(values, modifier, p0, updateChangedFlags(parameterChanged or 1), defaultValues)
    }
}
