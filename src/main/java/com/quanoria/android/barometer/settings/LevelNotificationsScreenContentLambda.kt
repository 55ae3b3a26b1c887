/*
 * Takes the padding supplied by an outer slot and lays out a ComponentBrushes.scaffold whose
 * content is LevelNotificationsContent inside a padded Box. Compose change flags record whether
 * padding changed; if nothing changed and the composer is skipping, the whole group is skipped
 * through skipToGroupEnd. The inner content lambda repeats the same check for its own group.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes

internal class LevelNotificationsScreenContentLambda(
    private val `$modifier`: Modifier,
    private val state: LevelNotificationsUiState,
    private val onEnabledChange: (Boolean) -> Unit,
    private val onLevelChange: (Float) -> Unit,
    private val onConfirm: () -> Unit,
    private val `$changed`: Int,
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(
        padding: PaddingValues,
        `$composer`: Composer?,
        changed: Int,
    ) {
        var `$dirty` = changed
        // Padding is compared only when the caller's slot for it is uncertain (bits 1–3 zero);
        // 0b100 records a change, 0b10 no change.
        if (changed and 0b1110 == 0) {
            `$dirty` = `$dirty` or if (`$composer`!!.changed(padding)) 0b100 else 0b10
        }
        if ((`$dirty` and 0b1011011) != 0b10010 || !`$composer`!!.skipping) {
            val navigationIcon = null
            val containerColor = 0L
            val contentAlpha = 0L
            val composable: (Composer, Int) -> Unit = { innerComposer, innerChanged ->
                if ((innerChanged and 0b1011) != 0b10 || !innerComposer.skipping) {
                    val contentModifier =
                        q_2.d(
                            u_2.a(
                                `$modifier`.padding(top = padding.calculateTopPadding()),
                                padding,
                            ),
                        )
                    // Example: with $changed = 0x2000, (shr 3) and 0x1c00 gives 0x400; the default
                    // mask 0b10000 marks the fifth argument, the null modifier, as defaulted.
                    Box(contentModifier) {
                        // Forwards the screen's callback flags to the content.
                        LevelNotificationsContent(
                            state,
                            onEnabledChange,
                            onLevelChange,
                            onConfirm,
                            null,
                            innerComposer,
                            (`$changed` and 0x70) or 8 or (`$changed` and 0x380) or ((`$changed` shr 3) and 0x1c00),
                            0b10000,
                        )
                    }
                } else {
                    innerComposer.skipToGroupEnd()
                }
            }
            // Shadows the $changed field only from here on; the content lambda above still reads
            // the constructor field.
            val `$changed` = 3072
            // Mask 7 sets bits 0–2, flagging navigationIcon, containerColor and contentAlpha as
            // defaulted rather than taking the literal null and 0L.
            val `$default` = 7
            ComponentBrushes.scaffold(
                navigationIcon,
                containerColor,
                contentAlpha,
                composable,
                `$composer`,
                `$changed`,
                `$default`,
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
