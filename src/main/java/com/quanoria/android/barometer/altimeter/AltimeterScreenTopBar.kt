/*
 * Supplies the top bar for the altimeter screen. Unless the W path is taken, it resolves a title
 * and passes it with AppBrushes.topBarBackground and onBack to AppTopBar, leaving the other
 * optional arguments null or false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.*
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppTopBar
import androidx.compose.runtime.Composer
import theme.AppBrushes
import uistate.AltimeterUiState
import util.stringResource

internal class AltimeterScreenTopBar(
    private val state: AltimeterUiState,
    private val onBack: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // With the mask 0b1011, p1 = 2 gives 2 and reaches C, while p1 = 0 gives 0 and the bar is
        // always built.
        if (p1 and 0b1011 == 0b0010 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).W()
        } else {
            val title = state.title
            val composerImpl = composer as ComposerImpl
            composerImpl.c0(-865768220)
            // falls back to the app name when the state has no title
            val appName = title ?: stringResource(R.string.app_name, composerImpl)
            composerImpl.u(false)
            // The second flag word is changed shifted right by 18 and masked with 14. For example,
            // changed = 0x80000 gives 2, and changed = 0x40000 gives 0.
            AppTopBar(
                appName,
                AppBrushes.topBarBackground,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                onBack,
                null,
                composerImpl,
                384,
                (changed shr 18) and 14,
                3064,
            )
        }
    }
}
