/*
 * Builds the top bar through ComponentBrushes.topBar. The title comes from R.string.notifications
 * and the navigation icon from ico_help. A navigation click calls onBack, and an action click
 * opens the help dialog by setting showHelpDialog. When the flags report no change and the
 * composer is skipping, the group is skipped.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import com.quanoria.android.barometer.altimeter.R
import td.a0_2

internal class LevelNotificationsScreenHelpAction(
    private val onBack: () -> Unit,
    private val showHelpDialog: MutableState<Boolean>,
    private val `$dirty`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, changed: Int) {
        if ((changed and 0b1011) != 0b10 || !`$composer`!!.skipping) {
            val title = stringResource(R.string.notifications)
            val containerColor = y9.b_2.c
            val contentAlpha = null
            val navigationIconContentColor = null
            val scrollBehavior = null
            val showHome = false
            val `$i$f$TopAppBar` = 2097536
            val navigationIcon = a0_2.y(R.drawable.ico_help, `$composer`)
            val navigationIconContentDescription = null
            val navigationIconModifier = null
            val actions = null
            val onNavigationIconClick = onBack
            // Keyed on showHelpDialog, so the same click lambda is reused across recompositions
            // until that state object changes.
            val onActionClick = remember(showHelpDialog) {
                { showHelpDialog.value = true }
            }
            val `$changed` = `$i$f$TopAppBar`
            // Shadows the field: e.g. a field value of 0x400 gives 0x400 shr 9 = 0b10, and 0b10
            // and 0b1110 = 0b10.
            val `$dirty` = (`$dirty` shr 9) and 0b1110
            // Under Compose's default-mask convention, 952 sets bits 3, 4, 5, 7, 8 and 9, so those
            // argument positions take defaults.
            val `$default` = 952
            ComponentBrushes.topBar(
                title,
                containerColor,
                contentAlpha,
                navigationIconContentColor,
                scrollBehavior,
                showHome,
                navigationIcon,
                navigationIconContentDescription,
                navigationIconModifier,
                actions,
                onNavigationIconClick,
                onActionClick,
                `$composer`,
                `$changed`,
                `$dirty`,
                `$default`,
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
