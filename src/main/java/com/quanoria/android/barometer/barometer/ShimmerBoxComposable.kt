package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Lambda-Klasse zum Erzeugen und Rendern einer Shimmer-Box.
 *
 * Diese Klasse ruft die Composable-Funktion [ShimmerBox] auf und
 * stellt sicher, dass alle benötigten Parameter wie Breite, Höhe und Modifier übergeben werden.
 *
 * @param width Breite der Box
 * @param height Höhe der Box
 * @param modifier Optionales [Modifier] für das Composable
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param defaultValues Compose Runtime Flags für Vorgabewerte
 */
class ShimmerBoxComposable(
    private val width: Float,
    private val height: Float,
    private val modifier: Modifier,
    private val parameterChanged: Int,
    private val defaultValues: Int
) : (Composer?, Int) -> Unit {

    /**
     * Rendert die Shimmer-Box.
     *
     * @param p0 Compose [Composer] für das UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // This is the restart entry for ShimmerBox. `or 1` forces the call instead of skipping,
        // and defaultValues passes unchanged. p1 is ignored. The argument order must match
        // ShimmerBox.
        ShimmerBox(width, height, modifier, p0, updateChangedFlags(parameterChanged or 1), defaultValues)
    }
}
