/*
 * Draws the notifications settings row: a title, a brush background and a help icon. The row's
 * click goes to onClick, and the icon's click opens the dialog through showDialog. The icon
 * callback is remembered, so recompositions reuse one lambda unless showDialog itself changes.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.webcam.coredesignsystem.component.SettingsItem
import com.quanoria.android.barometer.altimeter.R
import theme.AppBrushes

private class HigherLowerScreenContent(
    private val onClick: () -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Strings and the painter are resolved on every pass that does not skip.
            val title = stringResource(R.string.notifications, composer, 0)
            val brush = AppBrushes.itemBackground
            val helpIcon = painterResource(R.drawable.ico_help, composer, 0)
            // Remembered per dialog state: the help icon opens the dialog
            composer.startReplaceableGroup(1157296644)
            // True when showDialog is a different state object than at the last pass; the
            // remembered lambda is bound to the old one, so it must be rebuilt.
            val dialogChanged = composer.changed(showDialog)
            // Holds Composer.Empty on the first pass, when nothing has been stored in this slot
            // yet.
            var onClickIcon = composer.rememberedValue()
            // The lambda is rebuilt only on the first pass or for a new showDialog; otherwise the
            // stored instance is reused, so SettingsItem keeps receiving the same callback object.
            if (dialogChanged || onClickIcon == Composer.Empty) {
                onClickIcon = HigherLowerScreenOpenDialogLambda(showDialog)
                composer.updateRememberedValue(onClickIcon)
            }
            composer.endReplaceableGroup()
            // The remembered slot is untyped, so a cast is needed; this group stores only
            // HigherLowerScreenOpenDialogLambda values. The flag argument (changed shr 12) and 0xe
            // maps changed = 0x2000 to 2.
            @Suppress("UNCHECKED_CAST")
            SettingsItem(
                title,
                brush,
                null,
                null,
                null,
                false,
                helpIcon,
                null,
                null,
                null,
                onClick,
                onClickIcon as () -> Unit,
                composer,
                2097536,
                (changed shr 12) and 0xe,
                952,
            )
        }
    }
}
