/*
 * Shows the level-notification screen. The outer composable collects the view model's UI state and
 * its exact-alarm flag, then passes the state and callbacks to a stateless content composable.
 * Switch and slider changes each launch a suspend update in the view model's scope, and Save calls
 * onConfirm directly. Two dialog flags live in remembered state: one is raised whenever alarms are
 * not allowed, the other by the info button.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.settings4

import android.os.Build
import android.provider.Settings
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.g_2
import components.PrimaryButton
import com.telvilor.coreui.R
import kotlinx.coroutines.launch
import ui.notifications.LevelNotificationsUI

/**
 * The level notification screen: on/off, the level (850 to 1050 hPa on the slider) and Save; it
 * asks for the exact-alarm permission while that is missing.
 */
@Composable
fun NotificationSettingsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val alarmsAllowed by viewModel.notificationsEnabledState.collectAsState()
    // Remembered across recompositions, so a dialog stays open until one of its callbacks clears
    // the flag.
    val showAlarmDialog = remember { mutableStateOf(false) }
    val showHelp = remember { mutableStateOf(false) }
    // Keyed on the flag, so this runs on first composition and on each change. It only ever raises
    // the dialog, so granting the permission later does not close one already shown.
    LaunchedEffect(alarmsAllowed) {
        if (!alarmsAllowed) showAlarmDialog.value = true
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.level_notifications)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                actions = {
                    IconButton(onClick = { showHelp.value = true }) { Icon(Icons.Filled.Info, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        Box(modifier.padding(padding)) {
            // Updates launch in viewModelScope rather than a composition scope, so a write is not
            // cancelled when the screen leaves composition.
            NotificationSettingsContent(
                uiState,
                { on -> viewModel.viewModelScope.launch { viewModel.updateEnabled(on) } },
                { level -> viewModel.viewModelScope.launch { viewModel.updateLevel(level) } },
                viewModel::onConfirm,
            )
        }
    }
    g_2.f(
        stringResource(R.string.alarm_permission),
        stringResource(R.string.alarm_permission_desc),
        showAlarmDialog.value,
        {
            showAlarmDialog.value = false
            // The flag is cleared before leaving so the dialog is gone on return. The exact-alarm
            // settings action exists only from API 31, so older devices just close the dialog.
            if (Build.VERSION.SDK_INT >= 31) context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        },
        { showAlarmDialog.value = false },
        stringResource(R.string.enable),
    )
    g_2.j(stringResource(R.string.level_notifications), stringResource(R.string.help_level), showHelp.value) {
        showHelp.value = false
    }
}

/** The level settings: the switch row, then while on the level and its slider, then Save after a change. */
@Composable
fun NotificationSettingsContent(
    data: LevelNotificationsUI,
    onSetOn: (Boolean) -> Unit,
    onLevel: (Float) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole row toggles by sending the inverse of the current isOn. The Switch sends its
        // own new value, so both paths ask for the same change.
        Row(
            Modifier.fillMaxWidth().clickable { onSetOn(!data.isOn) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.notifications_on), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            Switch(checked = data.isOn, onCheckedChange = onSetOn)
        }
        if (data.isOn) {
            // Falls back to a dash while no readable pressure is available.
            Text(data.readablePressure ?: "-", style = MaterialTheme.typography.titleLarge)
            // The slider keeps its default 0..1 range and maps linearly onto 850..1050 hPa. For
            // example, 1013 hPa gives (1013 − 850) / 200 = 0.815, a null level sits at 0, and
            // values outside the range are clamped. Dragging to 0.5 reports 950 hPa.
            Slider(
                value = (((data.valueInHpa ?: 850f) - 850f) / (1050f - 850f)).coerceIn(0f, 1f),
                onValueChange = { t -> onLevel(850f + t * (1050f - 850f)) },
            )
        }
        // Save appears only once wasChange is set, so an unchanged screen offers nothing to
        // confirm.
        if (data.wasChange) {
            PrimaryButton(text = stringResource(R.string.save), onClick = onConfirm)
        }
    }
}
