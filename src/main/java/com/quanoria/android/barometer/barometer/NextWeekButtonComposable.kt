package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Lambda-Klasse zum Erzeugen und Rendern des "Nächste Woche"-Buttons.
 *
 * Diese Klasse ruft die Composable-Funktion [NextWeekButton] auf und
 * ermöglicht eine saubere Übergabe von Callback und Modifier.
 *
 * @param onClick Callback, der beim Klick auf den Button ausgeführt wird
 * @param modifier Optionales [Modifier] für das Button-Composable
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param defaultValues Compose Runtime Flags für Vorgabewerte
 */
class NextWeekButtonComposable(private val onClick: () -> Unit, private val modifier: Modifier, private val parameterChanged: Int,
                               private val defaultValues: Int) : (Composer?, Int) -> Unit {

    /**
     * Rendert den "Nächste Woche"-Button.
     *
     * @param p0 Compose [Composer] für das UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // `or 1` sets bit 0 of the changed mask, which forces NextWeekButton to recompose instead
        // of skipping when Compose restarts this scope.
        val i = updateChangedFlags(parameterChanged or 1)
        // p1 is ignored, and defaultValues passes unchanged so defaulted parameters keep their
        // defaults.
        NextWeekButton(onClick, modifier, p0, i, defaultValues)
    }
}
