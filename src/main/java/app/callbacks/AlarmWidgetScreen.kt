/*
 * Collects the status view model's flows into Compose state, draws the themed body, and places
 * four dialog calls, passing each one its visibility and callbacks. The alarm and premium dialogs
 * take their visibility straight from view-model flows, and their confirm and dismiss actions go
 * back to the view model. The no-internet and GPS-off dialogs use local flags instead. Effects
 * keyed on the network and GPS values reset those flags, and dismissing a dialog clears its flag
 * until the value changes again. Permissions are requested once, and every lifecycle event is
 * forwarded to the view model.
 */
package app.callbacks

import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.compose.rememberNavController
import app.session.ScopedRepository
import app.components.LocationPermissionState
import lifecycle.OnLifecycleEvent
import app.navigation.TopLevelDestination
import app.theme.AppTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass as SizeClass
import com.facebook.appevents.m_2.Y
import com.facebook.appevents.g_2.f
import com.facebook.appevents.g_2.g
import com.facebook.appevents.g_2.k
import androidx.compose.material3.NavigationBar as a
import com.telvilor.coreui.R

/**
 * The default NavHostState is remembered against both the nav controller and the size class, so a
 * window size class change builds a new one.
 */
@Composable
fun AlarmWidgetContent(
    scopedAccountRepository: ScopedRepository,
    permissionsHandler: LocationPermissionState,
    source: SizeClass,
    navHostState: NavHostState = rememberNavController().let { navController ->
        remember(navController, source) { NavHostState(navController, source) }
    },
    statusViewModel: StatusViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val statusState = statusViewModel.statusState.collectAsState()
    val permissionState = statusViewModel.permissionState.collectAsState()
    val isOnline = statusViewModel.networkFlow.collectAsState()
    val widgetState = statusViewModel.widgetState.collectAsState()
    val altitudeState = statusViewModel.altitudeState.collectAsState()
    val showPremiumDialog = statusViewModel.showPremiumDialog.collectAsState()
    val showAlarmDialog = statusViewModel.showAlarmDialog.collectAsState()
    val isGpsEnabled = statusViewModel.gpsFlow.collectAsState()

    AppTheme {
        // State holders rather than their values are passed, so the body reads them during its own
        // composition and recomposes when they change.
        AlarmWidgetContentBody(
            context = context,
            widgetState = widgetState,
            statusViewModel = statusViewModel,
            altitudeState = altitudeState,
            permissionState = permissionState,
            statusState = statusState,
            navHostState = navHostState,
            drawerState = drawerState,
            scopedAccountRepository = scopedAccountRepository,
            permissionsHandler = permissionsHandler,
            scope = scope,
        )
    }

    val alarmTitle = Y(R.string.widget_alarm_title)
    val alarmDescription = Y(R.string.widget_alarm_desc)
    // Reading the value here makes this composable recompose whenever the view model toggles the
    // alarm dialog.
    val alarmDialogVisible = showAlarmDialog.value
    // Keying on the view model and context keeps the same lambda across recompositions and
    // rebuilds it only when one of them changes.
    val onAlarmConfirm = remember(statusViewModel, context) {
        { statusViewModel.onAlarmWidgetConfirm(context) }
    }
    val onAlarmDismiss = remember(statusViewModel) {
        { statusViewModel.dismissAlarmWidgetDialog() }
    }
    f(alarmTitle, alarmDescription, alarmDialogVisible, onAlarmConfirm, onAlarmDismiss, Y(R.string.enable))

    // A Unit key runs this once when the composable enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        permissionsHandler.requestPermissions()
    }

    // These flags survive recomposition but use remember, not rememberSaveable, so they reset when
    // the composable leaves composition or the configuration changes.
    val showNoInternetDialog = remember { mutableStateOf(false) }
    val showGpsOffDialog = remember { mutableStateOf(false) }

    val premiumTitle = Y(R.string.premium)
    val premiumDescription = Y(R.string.widget_buy)
    val premiumDialogVisible = showPremiumDialog.value
    val onPremiumConfirm = remember(statusViewModel, context) {
        { statusViewModel.onPremiumConfirm(context) }
    }
    val onPremiumDismiss = remember(statusViewModel) {
        { statusViewModel.dismissPremiumDialog() }
    }
    f(
        premiumTitle,
        premiumDescription,
        premiumDialogVisible,
        onPremiumConfirm,
        onPremiumDismiss,
        Y(R.string.buy_subscription)
    )

    // Keyed on the online value, the effect restarts only when connectivity flips. For example,
    // going offline sets the flag true; after a dismiss it stays false while still offline, and it
    // shows again only after coming online and going offline once more.
    LaunchedEffect(isOnline.value) {
        showNoInternetDialog.value = !isOnline.value
    }
    // Same pattern for GPS: each change of the enabled value sets the flag to its negation.
    LaunchedEffect(isGpsEnabled.value) {
        showGpsOffDialog.value = !isGpsEnabled.value
    }

    val showInfoDialog = remember { mutableStateOf(false) }

    val noInternetText = Y(R.string.no_internet_info)
    val noInternetVisible = showNoInternetDialog.value
    // No keys are needed because the lambda captures only the remembered state object, which stays
    // the same instance for the composable's lifetime.
    val onNoInternetDismiss = remember { { showNoInternetDialog.value = false } }
    k(noInternetText, noInternetVisible, onNoInternetDismiss)

    val gpsOffText = Y(R.string.gps_off_info)
    val gpsOffVisible = showGpsOffDialog.value
    // Keyed on context because the lambda uses it to open the location settings screen.
    val onGpsOffConfirm = remember(context) {
        {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // The flag is cleared even if GPS is still off, so the dialog stays hidden until the
            // GPS value changes.
            showGpsOffDialog.value = false
        }
    }
    val onGpsOffDismiss = remember { { showGpsOffDialog.value = false } }
    g(gpsOffText, gpsOffVisible, onGpsOffConfirm, onGpsOffDismiss)

    OnLifecycleEvent { _, event -> statusViewModel.onLifecycleEvent(event) }
}

@Composable
fun AppBottomBar(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    currentDestination: NavDestination?
) {
    // Tints the bar with black at 5% alpha and passes a plain Modifier.
    Surface(color = Color.Black.copy(alpha = 0.05f)) {
        AppNavigationBar(destinations, onNavigateToDestination, currentDestination, Modifier)
    }
}

@Composable
fun AppNavigationBar(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    currentDestination: NavDestination?,
    modifier: Modifier
) {
    // IconSlots is built with branch 0 and called at once with this block's receiver, which
    // supplies the content of the aliased NavigationBar.
    a(modifier) {
        IconSlots(destinations, currentDestination, onNavigateToDestination, 0)(this)
    }
}
