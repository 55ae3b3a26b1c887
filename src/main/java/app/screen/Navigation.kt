/*
 * Describes one screen: its registry key, orientation request and optional options-menu id.
 */
package app.screen

import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode

data class Navigation(val key: String, val orientationMode: OrientationMode = OrientationMode.Unlocked, val optionsMenuId: Int? = null)
