/*
 * Renders the autosave settings screen: a scaffold with back and info buttons over a list of
 * radio-button rows, one for each interval choice collected from the view model. Picking a row
 * runs a chain of permission checks. The choice reaches the view model only when exact alarms are
 * allowed, notifications are on and, from API 29, background location is granted. Each missing
 * permission opens its own dialog, driven by a remembered boolean flag that the dialog callbacks
 * clear.
 */
package app.settings4

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import ui.notifications.AutosaveUI
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.telvilor.coreui.R
import com.facebook.appevents.g_2.f as showPermissionDialog
import com.facebook.appevents.g_2.j as showSettingItem
import components.showTitleWithSubtitle
import effects.ObserveLifecycle
import app.navigation.ScreenOpener

/**
 * Shows the interval choices as a lazy column, one row for each item in list order, and extends
 * the caller's modifier with fillMaxSize.
 */
@Composable
fun IntervalOptionList(
    data: List<AutosaveUI>,
    onClick: (AutosaveUI) -> Unit,
    opener: ScreenOpener,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        items(data) {
            item -> IntervalOptionRow(item, onClick, opener)
        }
    }
}

/**
 * Draws one choice through showTitleWithSubtitle, with its description as text and a radio button
 * as the slot content. The button reflects isSelected, is disabled when isLocked, and reports the
 * whole item on click so the caller can read its interval.
 */
@Composable
fun IntervalOptionRow(data: AutosaveUI, onClick: (AutosaveUI) -> Unit, opener: ScreenOpener, modifier: Modifier = Modifier) {
    data.let {
        showTitleWithSubtitle(
            it.description,
            {
                RadioButton(
                    selected = it.isSelected,
                    onClick = { onClick(it) },
                    modifier = Modifier,
                    enabled = !it.isLocked
                )
            },
            opener,
            Modifier.padding(8.dp).clip(RoundedCornerShape(16.dp))
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingsScreen(
    opener: ScreenOpener,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel()
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val showAlarmDialog = remember { mutableStateOf(false) }
    val showNotificationsDialog = remember { mutableStateOf(false) }
    // intervals is read through delegation so the screen recomposes on each emission, while
    // alarmPermissionRequired keeps its State object so the lambdas below read the value current
    // at the moment they run.
    val intervals by viewModel.intervals.collectAsState()
    val alarmPermissionRequired = viewModel.alarmPermissionRequired.collectAsState()
    val showBackgroundLocationDialog = remember { mutableStateOf(false) }

    AutoSaveSection(intervals, { item ->
        // ask for the missing permission before the interval is applied
        when {
            // The checks run in order and only the first failing one acts. For example, with exact
            // alarms allowed but notifications off, the notification dialog opens and the interval
            // is not saved, so the user has to pick it again after granting.
            alarmPermissionRequired.value -> showAlarmDialog.value = true
            !NotificationManagerCompat.from(context).areNotificationsEnabled() ->
                showNotificationsDialog.value = true
            // Background location is a separate runtime permission only from API 29 on, so this
            // check is skipped on 28 and lower.
            Build.VERSION.SDK_INT > 28 && ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_BACKGROUND_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED -> showBackgroundLocationDialog.value = true
            else -> viewModel.onIntervalSelected(item.interval)
        }
    }, opener, onBackClicked, modifier)

    // POST_NOTIFICATIONS is a runtime permission from API 33, so the system prompt is launched on
    // entering composition if it isn't already granted.
    if (Build.VERSION.SDK_INT >= 33) {
        val notificationPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        LaunchedEffect(notificationPermission) {
            if (!notificationPermission.status.isGranted) {
                notificationPermission.launchPermissionRequest()
            }
        }
    }

    // The effect is keyed on the flag's value, so it runs again whenever the value changes and
    // opens the alarm dialog each time the value turns true.
    LaunchedEffect(alarmPermissionRequired.value) {
        if (alarmPermissionRequired.value) {
            showAlarmDialog.value = true
        }
    }

    // Receives the alarm title and description, the visibility flag, a confirm callback that
    // clears the flag and opens the system page for allowing exact alarms for this package, a
    // callback that only clears the flag, and the enable label.
    showPermissionDialog(
        stringResource(R.string.alarm_permission),
        stringResource(R.string.alarm_permission_desc),
        showAlarmDialog.value,
        {
            showAlarmDialog.value = false
            context.startActivity(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
            )
        },
        { showAlarmDialog.value = false },
        stringResource(R.string.enable)
    )

    showPermissionDialog(
        stringResource(R.string.post_notifications_permission),
        stringResource(R.string.post_notifications_permission_desc),
        showNotificationsDialog.value,
        {
            showNotificationsDialog.value = false
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        },
        { showNotificationsDialog.value = false },
        stringResource(R.string.enable)
    )

    // A denied background location request sends the user to this app's details page in system
    // settings, where the permission can be granted by hand.
    val backgroundLocationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }
    }

    // Null below API 29, where the effect below is not composed, so this dialog never opens on its
    // own there.
    val backgroundLocationPermission = if (Build.VERSION.SDK_INT > 28) {
        rememberPermissionState("android.permission.ACCESS_BACKGROUND_LOCATION")
    } else {
        null
    }

    if (Build.VERSION.SDK_INT > 28) {
        LaunchedEffect(backgroundLocationPermission) {
            if (backgroundLocationPermission?.status?.isGranted == false) {
                showBackgroundLocationDialog.value = true
            }
        }
    }

    showPermissionDialog(
        stringResource(R.string.backgroundLocationPermission),
        stringResource(R.string.backgroundLocationPermissionDesc),
        showBackgroundLocationDialog.value,
        {
            showBackgroundLocationDialog.value = false
            backgroundLocationLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
        },
        { showBackgroundLocationDialog.value = false },
        stringResource(R.string.enable)
    )

    // ObserveLifecycle gets a callback that adds the given observer to this screen's lifecycle
    // when attach is true and removes it otherwise.
    ObserveLifecycle { observer: LifecycleEventObserver, attach: Boolean ->
        if (attach) {
            lifecycleOwner.lifecycle.addObserver(observer)
        } else {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

}

/**
 * Scaffold whose top bar holds the autosave title, a back button wired to onBackClicked and an
 * info button; the list gets the caller's modifier plus the scaffold's inner padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoSaveSection(
    data: List<AutosaveUI>,
    onClick: (AutosaveUI) -> Unit,
    opener: ScreenOpener,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier) {
    val showAutoSaveInfo = remember { mutableStateOf(false) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.autosave)) },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { showAutoSaveInfo.value = true }) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        )
    }, content = { innerPadding ->
        IntervalOptionList(data, onClick, opener, modifier.padding(innerPadding))
    })
    // Receives the autosave title and description, the info flag set by the top bar button, and a
    // callback that clears that flag.
    showSettingItem(
        stringResource(R.string.autosave),
        stringResource(R.string.auto_save_desc),
        showAutoSaveInfo.value,
        { showAutoSaveInfo.value = false }
    )
}
