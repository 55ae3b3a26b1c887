/*
 * Shows the stored time-based notifications in a list with an add button, and sends add, change
 * and delete to the view model through one shared bottom sheet. The list and the exact-alarm flag
 * come from the view model's StateFlows. Remembered local state tracks whether the sheet is open,
 * which notification it edits, and whether the help and alarm-permission dialogs show. A row tap
 * or the add button sets the edited item before opening the sheet, and the sheet's callbacks end
 * in the view model, which reloads the list.
 */
@file:JvmName("TimeBasedNotificationsComposables")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.settings4

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.ScreenOpener
import com.facebook.appevents.g_2
import com.telvilor.coreui.R
import ui.notifications.TimeBasedNotificationUI

/**
 * The time-based notifications: the stored ones (a tap opens one for change or delete) and the add
 * button; the sheet picks the time and the weekdays. opener logs the screen view.
 */
@Composable
fun TimeBasedNotificationsScreen(
    screenOpener: ScreenOpener,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TimeBasedNotificationsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Recomposes the list whenever the view model's reload replaces the items.
    val notifications by viewModel.notifications.collectAsState()
    // Reads false while exact alarms are not allowed, and the effect below turns that into the
    // permission dialog.
    val alarmsAllowed by viewModel.alarmsAllowed.collectAsState()
    // The sheet, open or closed, and the notification it changes (null: a new one).
    var sheetOpen by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<TimeBasedNotificationUI?>(null) }
    val showHelp = remember { mutableStateOf(false) }
    val showAlarmDialog = remember { mutableStateOf(false) }
    // Keyed on Unit, so the screen view is logged once each time the screen enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) { screenOpener.invoke() }
    // Add, change and delete go through the view model's bound actions (ReminderActionBridge kinds 9 to 11).
    val action = { name: String, kind: Int ->
        ReminderActionBridge(1, viewModel, TimeBasedNotificationsViewModel::class.java, name, "$name(Lui/notifications/TimeBasedNotificationUI;)V", 0, kind)
    }
    // Restarts only when alarmsAllowed changes, so once the user dismisses the dialog it stays
    // closed until the flag turns true and then false again.
    LaunchedEffect(alarmsAllowed) { if (!alarmsAllowed) showAlarmDialog.value = true }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.time_based_notifications)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                actions = {
                    IconButton(onClick = { showHelp.value = true }) { Icon(Icons.Filled.Info, contentDescription = null) }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { editing = null; sheetOpen = true }) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add))
            }
        },
    ) { padding ->
        LazyColumn(modifier.padding(padding).fillMaxSize()) {
            // The row hands back its own item, and editing is set before sheetOpen, so the sheet
            // opens on that notification rather than a new one.
            items(notifications) { item -> NotificationItemRow(item, { editing = it; sheetOpen = true }) }
        }
    }
    // The close callback only clears sheetOpen, so editing keeps its last value until the add
    // button or a row sets it again.
    scheduleSheet(
        sheetOpen, editing, { action("addNotification", 9)(it) }, { action("updateNotification", 10)(it) },
        { action("deleteNotification", 11)(it) }, viewModel.formatter, { sheetOpen = false }, null, currentComposer, 0,
    )
    g_2.f(
        stringResource(R.string.alarm_permission),
        stringResource(R.string.alarm_permission_desc),
        showAlarmDialog.value,
        {
            showAlarmDialog.value = false
            // The exact-alarm settings action exists from API 31, so on older systems confirming
            // only closes the dialog.
            if (Build.VERSION.SDK_INT >= 31) context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        },
        { showAlarmDialog.value = false },
        stringResource(R.string.enable),
    )
    g_2.j(stringResource(R.string.time_based_notifications), stringResource(R.string.help_time_based), showHelp.value) {
        // The trailing lambda closes the help dialog by clearing its flag.
        showHelp.value = false
    }
}

/** One stored notification: its time and its days; a tap hands it to onClick. */
@Composable
fun NotificationItemRow(
    item: TimeBasedNotificationUI,
    onClick: (TimeBasedNotificationUI) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Column(modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 24.dp, vertical = 12.dp)) {
        // Both texts are formatted in the view model's reload, so the row only shows them.
        Text(item.readableTime, style = MaterialTheme.typography.titleLarge)
        Text(item.readableDays, style = MaterialTheme.typography.bodyMedium)
    }
}
