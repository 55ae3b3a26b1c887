/*
 * Builds a settings screen where the user turns a higher/lower alert on or off, steps a pressure
 * threshold up or down and saves it. AlertsScreen collects the view model's UI state and
 * alarm-permission flag and passes them to AlertsContent, which wraps HigherLowerAlertSettings in
 * a scaffold with back and info buttons. Toggle and stepper taps go straight to the view model.
 * Saving first passes through permission checks, and a failed check sets a dialog flag instead of
 * saving. AlertsScreen owns those flags as remembered state; callbacks and launched effects set
 * them, and the lambdas passed alongside them clear them.
 */
package app.settings4

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.CircleIconButton
import components.PrimaryButton
import app.icons.MinusIcon
import app.icons.PlusIcon
import app.theme.AccentColor
import ui.notifications.HigherLowerNotificationsUI
import app.util.LifecycleEffect
import com.facebook.appevents.g_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.telvilor.coreui.R

/**
 * Stateless: everything is drawn from data and every action is reported through a callback, so
 * nothing on screen changes until the caller supplies a new HigherLowerNotificationsUI.
 */
@Composable
fun HigherLowerAlertSettings(
    data: HigherLowerNotificationsUI,
    onSetOn: (Boolean) -> Unit,
    onAdd: () -> Unit,
    onSubtract: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The whole row is the toggle target and sends the inverse of the current
                    // flag, e.g. isOn true sends false; the switch below only mirrors data.isOn.
                    onSetOn(!data.isOn)
                }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.notifications_on),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // Disabled with no change handler so it takes no taps of its own and cannot disagree
            // with the row; the disabled thumb and unchecked track colors are set explicitly
            // instead of using the disabled defaults.
            Switch(
                checked = data.isOn,
                onCheckedChange = null,
                enabled = false,
                colors = SwitchDefaults.colors(
                    disabledCheckedThumbColor = Color.White,
                    disabledUncheckedThumbColor = Color.White,
                    disabledUncheckedTrackColor = AccentColor
                )
            )
        }
        // The stepper is composed only while alerts are on; turning them off hides it without
        // touching the threshold held in data.
        if (data.isOn) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only subtracting is gated by a flag here; the plus button below is always shown,
                // so this composable places no limit on adding.
                if (data.canSubtract) {
                    CircleIconButton(
                        icon = MinusIcon,
                        onClick = onSubtract,
                        modifier = Modifier.size(42.dp),
                        enabled = true,
                        backgroundColor = MaterialTheme.colorScheme.onBackground,
                        iconColor = MaterialTheme.colorScheme.background
                    )
                } else {
                    // Invisible placeholder keeps the row layout stable
                    CircleIconButton(
                        icon = MinusIcon,
                        onClick = {},
                        modifier = Modifier
                            .size(42.dp)
                            .alpha(0f),
                        enabled = true,
                        backgroundColor = MaterialTheme.colorScheme.onBackground,
                        iconColor = MaterialTheme.colorScheme.background
                    )
                }
                // A null readablePressure is shown as "-".
                Text(
                    text = data.readablePressure ?: "-",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                CircleIconButton(
                    icon = PlusIcon,
                    onClick = onAdd,
                    modifier = Modifier.size(42.dp),
                    enabled = true,
                    backgroundColor = MaterialTheme.colorScheme.onBackground,
                    iconColor = MaterialTheme.colorScheme.background
                )
            }
        }
        // Save is composed only while data reports an unsaved change.
        if (data.wasChange) {
            PrimaryButton(
                text = stringResource(R.string.save),
                onClick = onSave
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AlertsScreen(
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HigherLowerViewModel = hiltViewModel()
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Dialog flags are remembered, so they survive recomposition but start again as false when the
    // screen re-enters composition.
    val showAlarmPermissionDialog = remember { mutableStateOf(false) }
    val showNotificationsPermissionDialog = remember { mutableStateOf(false) }
    val uiState by viewModel.uiState.collectAsState()
    // Kept as a State object and read through .value both in the save handler and as the key of
    // the effect further down.
    val alarmPermissionRequired = viewModel.alarmPermissionRequired.collectAsState()
    val showBackgroundLocationDialog = remember { mutableStateOf(false) }
    AlertsContent(
        data = uiState,
        onSetOn = viewModel::setOn,
        onAdd = viewModel::onAdd,
        onSubtract = viewModel::onSubtract,
        onBackClicked = onBackClicked,
        onSave = {
            when {
                // Checks run in order and stop at the first failure, so one tap opens at most one
                // dialog. For example, with notifications off and background location denied, the
                // first tap shows only the notification dialog, and the location dialog comes on a
                // later tap. viewModel.onSave runs only when all three checks pass.
                !NotificationManagerCompat.from(context).areNotificationsEnabled() ->
                    showNotificationsPermissionDialog.value = true

                // SDK_INT > 28 means API 29 and up; below that this check is skipped entirely.
                Build.VERSION.SDK_INT > 28 &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED ->
                    showBackgroundLocationDialog.value = true

                // Besides being checked here, this flag also opens the alarm dialog on its own
                // through the effect keyed on its value.
                alarmPermissionRequired.value ->
                    showAlarmPermissionDialog.value = true

                else -> viewModel.onSave()
            }
        },
        modifier = modifier
    )

    // On API 33 and up the notification permission request is launched when the screen enters
    // composition; the key is the remembered permission state, which stays the same object across
    // recompositions, so it does not relaunch on each recomposition.
    if (Build.VERSION.SDK_INT >= 33) {
        val permissionState =
            rememberPermissionState(
                permission = android.Manifest.permission.POST_NOTIFICATIONS
            )

        LaunchedEffect(permissionState) {
            permissionState.launchPermissionRequest()
        }
    }

    // Keyed on the flag's value, so it reruns on each change and opens the alarm dialog whenever
    // the flag becomes true, even without pressing save.
    LaunchedEffect(alarmPermissionRequired.value) {
        if (alarmPermissionRequired.value) {
            showAlarmPermissionDialog.value = true
        }
    }
    // The first lambda clears the flag and, only on API 31 and up, opens the system screen for
    // exact alarm scheduling; below 31 it just clears the flag. The second lambda only clears it.
    g_2.f(
        stringResource(R.string.alarm_permission),
        stringResource(R.string.alarm_permission_desc),
        showAlarmPermissionDialog.value,
        {
            showAlarmPermissionDialog.value = false
            if (Build.VERSION.SDK_INT >= 31) {
                context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            }
        },
        {
            showAlarmPermissionDialog.value = false
        },
        stringResource(R.string.enable)
    )

    // The callback receives a Boolean; when it is false, the app details settings page for this
    // package is opened so the permission can be granted there.
    val backgroundLocationLauncher =
        rememberLauncherForActivityResult(com.facebook.login.v_2(3)) { isGranted ->
            if (!isGranted) {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        }
    // A permission state exists only on API 29 and up and is null below, matching the guard on the
    // effect that reads it.
    val firebaseBackgroundLocationPermissionState =
        if (Build.VERSION.SDK_INT > 28) {
            rememberPermissionState(
                permission = android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            null
        }
    if (Build.VERSION.SDK_INT > 28) {
        LaunchedEffect(firebaseBackgroundLocationPermissionState) {
            // Compared with false so that a null state does not open the dialog; keyed on the
            // remembered state, this runs once on entry.
            if (firebaseBackgroundLocationPermissionState?.status?.isGranted == false) {
                showBackgroundLocationDialog.value = true
            }
        }
    }

    // The first lambda clears the flag and opens the notification settings of this app, named
    // through EXTRA_APP_PACKAGE; the second only clears it.
    g_2.f(
        stringResource(R.string.post_notifications_permission),
        stringResource(R.string.post_notifications_permission_desc),
        showNotificationsPermissionDialog.value,
        {
            showNotificationsPermissionDialog.value = false
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        },
        {
            showNotificationsPermissionDialog.value = false
        },
        stringResource(R.string.enable)
    )
    // Here, the first lambda clears the flag and launches the permission request through the
    // launcher above instead of going to settings; settings open only if that request returns
    // false.
    g_2.f(
        stringResource(R.string.backgroundLocationPermission),
        stringResource(R.string.backgroundLocationPermissionDesc),
        showBackgroundLocationDialog.value,
        {
            showBackgroundLocationDialog.value = false
            backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        },
        {
            showBackgroundLocationDialog.value = false
        },
        stringResource(R.string.enable)
    )

    LifecycleEffect {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        }
    }
}

/**
 * The help flag is local to this composable, set by the info icon and cleared by the lambda passed
 * with it; the caller's modifier goes to the inner Box together with the scaffold padding, not to
 * the Scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertsContent(
    data: HigherLowerNotificationsUI,
    onSetOn: (Boolean) -> Unit,
    onAdd: () -> Unit,
    onSubtract: () -> Unit,
    onBackClicked: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isHelpOpen = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.higher_lower_notifications))
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackClicked
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            isHelpOpen.value = true
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(modifier = modifier.padding(innerPadding)) {
            // No modifier is passed, so the settings column uses its own default of fillMaxSize
            // with 24dp padding inside the box.
            HigherLowerAlertSettings(
                data = data,
                onSetOn = onSetOn,
                onAdd = onAdd,
                onSubtract = onSubtract,
                onSave = onSave
            )
        }
    }
    // Called after the Scaffold with the help strings and the current flag; the lambda resets the
    // flag so the info icon can set it to true again.
    g_2.j(
        stringResource(R.string.higher_lower_notifications),
        stringResource(R.string.help_higher_lower),
        isHelpOpen.value,
        {
            isHelpOpen.value = false
        }
    )
}
