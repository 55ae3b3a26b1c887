/*
 * Lays out the settings body inside the screen background: it applies the scaffold's top padding
 * and the keyboard inset, then composes HigherLowerContent with the captured state and callbacks.
 * The flags passed in at construction are remapped into the flag word that HigherLowerContent
 * expects.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uistate.HigherLowerUiState

@OptIn(ExperimentalLayoutApi::class)
internal class HigherLowerScreenBodyLambda(
    private val modifier: Modifier,
    private val innerPadding: PaddingValues,
    private val state: HigherLowerUiState,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onAdd: () -> Unit,
    private val onSubtract: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips only when the composer allows it and i and 11 equals 2; for example, i = 2 or 6
        // can skip, but i = 3 always composes.
        if (i and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the top inset is added as padding; all of innerPadding is marked consumed, so
            // imePadding adds just the keyboard height beyond it. Flag example: changed = 0x10000
            // becomes 0x2000 after shr 3 and the 0xe000 mask, plus the constant 8, giving 0x2008.
            // Bits 4 to 12 pass through in place.
            Box(
                modifier = modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .consumeWindowInsets(innerPadding)
                    .imePadding()
            ) {
                // Screen change flags remapped to the content's parameters; modifier left to its default
                HigherLowerContent(
                    state,
                    onCheckedChange,
                    onAdd,
                    onSubtract,
                    onConfirm,
                    null,
                    composer,
                    (changed and 0x70) or 8 or
                        (changed and 0x380) or
                        (changed and 0x1c00) or
                        (changed shr 3 and 0xe000),
                    32,
                )
            }
        }
    }
}
