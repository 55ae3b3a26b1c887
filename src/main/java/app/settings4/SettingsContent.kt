/*
 * Places the settings body inside a scaffold's content area and passes every list item and
 * callback unchanged to showUnitSettings, so this composable only handles placement and insets.
 */
package app.settings4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.notifications.AutosaveUI
import app.navigation.ScreenOpener

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsContent(
    modifier: Modifier,
    innerPadding: PaddingValues,
    intervals: List<AutosaveUI>,
    header: Pair<Modifier, String>,
    onIntervalClick: (AutosaveUI) -> Unit,
    onAutoSaveChange: (Boolean) -> Unit,
    onNotificationsChange: (Boolean) -> Unit,
    onLocationChange: (Boolean) -> Unit,
    onAlarmChange: (Boolean) -> Unit,
    onStartClick: (Boolean) -> Unit,
    onStopClick: (Boolean) -> Unit,
    onRefresh: (Boolean) -> Unit,
    onSettingsOpen: (Boolean) -> Unit,
    opener: ScreenOpener
) {
    // Only the top inner padding is applied here, and consumeWindowInsets then marks the whole
    // padding as used so nested inset-aware modifiers don't add it again. Bottom and side padding
    // are not applied at this level.
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The child gets a fresh fillMaxSize modifier rather than the caller's modifier, which the
        // box above has already used.
        showUnitSettings(
            intervals = intervals,
            header = header,
            onIntervalClick = onIntervalClick,
            onAutoSaveChange = onAutoSaveChange,
            onNotificationsChange = onNotificationsChange,
            onLocationChange = onLocationChange,
            onAlarmChange = onAlarmChange,
            onStartClick = onStartClick,
            onStopClick = onStopClick,
            onRefresh = onRefresh,
            onSettingsOpen = onSettingsOpen,
            opener = opener,
            modifier = Modifier.fillMaxSize()
        )
    }
}
