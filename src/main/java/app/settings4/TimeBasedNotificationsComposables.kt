@file:JvmName("TimeBasedNotificationsComposables")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.settings4

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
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
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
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
    val notifications by viewModel.notifications.collectAsState()
    val alarmsAllowed by viewModel.alarmsAllowed.collectAsState()
    // null: closed; an item with an empty id: a new notification.
    var editing by remember { mutableStateOf<TimeBasedNotificationUI?>(null) }
    val showHelp = remember { mutableStateOf(false) }
    val showAlarmDialog = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { screenOpener.invoke() }
    // Add, change and delete go through the view model's bound actions (ReminderActionBridge kinds 9 to 11).
    val action = { name: String, kind: Int ->
        ReminderActionBridge(1, viewModel, TimeBasedNotificationsViewModel::class.java, name, "$name(Lui/notifications/TimeBasedNotificationUI;)V", 0, kind)
    }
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
            FloatingActionButton(onClick = { editing = TimeBasedNotificationUI("", 8, 0, emptyList(), "", "") }) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add))
            }
        },
    ) { padding ->
        LazyColumn(modifier.padding(padding).fillMaxSize()) {
            items(notifications) { item -> NotificationItemRow(item, { editing = it }) }
        }
    }
    editing?.let { current ->
        TimeBasedSheet(
            current,
            onSave = { edited ->
                if (edited.id.isEmpty()) action("addNotification", 9)(edited) else action("updateNotification", 10)(edited)
            },
            onDelete = { action("deleteNotification", 11)(it) },
            onDismiss = { editing = null },
        )
    }
    g_2.f(
        stringResource(R.string.alarm_permission),
        stringResource(R.string.alarm_permission_desc),
        showAlarmDialog.value,
        {
            showAlarmDialog.value = false
            if (Build.VERSION.SDK_INT >= 31) context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        },
        { showAlarmDialog.value = false },
        stringResource(R.string.enable),
    )
    g_2.j(stringResource(R.string.time_based_notifications), stringResource(R.string.help_time_based), showHelp.value) {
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
    Column(modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(item.readableTime, style = MaterialTheme.typography.titleLarge)
        Text(item.readableDays, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The week's days in the locale's order, e.g. Monday first in Europe, Sunday first in the US. */
private fun localeWeek(): List<DayOfWeek> {
    val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return (0L until 7L).map { first.plus(it) }
}

/**
 * The time and weekdays of one notification. A new one (empty id) gets Add, a stored one Save and
 * Delete; a notification without days is not saved.
 */
@Composable
private fun TimeBasedSheet(
    notification: TimeBasedNotificationUI,
    onSave: (TimeBasedNotificationUI) -> Unit,
    onDelete: (TimeBasedNotificationUI) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val time = rememberTimePickerState(notification.hour, notification.minute, DateFormat.is24HourFormat(context))
    val days = remember { mutableStateListOf<Int>().apply { addAll(notification.days) } }
    val isNew = notification.id.isEmpty()
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TimePicker(time)
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    for (day in localeWeek()) {
                        FilterChip(
                            selected = day.value in days,
                            onClick = { if (day.value in days) days.remove(day.value) else days.add(day.value) },
                            label = { Text(day.getDisplayName(TextStyle.NARROW, Locale.getDefault())) },
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = days.isNotEmpty(),
                onClick = {
                    onSave(notification.copy(hour = time.hour, minute = time.minute, days = days.sorted()))
                    onDismiss()
                },
            ) { Text(stringResource(if (isNew) R.string.add else R.string.save)) }
        },
        dismissButton = {
            if (!isNew) {
                TextButton(onClick = { onDelete(notification); onDismiss() }) { Text(stringResource(R.string.delete)) }
            }
        },
    )
}
