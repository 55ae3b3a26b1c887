/*
 * Supplies a freshly constructed default BackgroundTheme every time the object is invoked.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme

import designsystem.BackgroundTheme

internal object LocalBackgroundThemeDefault : () -> BackgroundTheme {
    override fun invoke(): BackgroundTheme = BackgroundTheme()
}
