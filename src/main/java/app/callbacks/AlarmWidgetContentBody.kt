/*
 * Lays out the main screen and wires its callbacks. Drawer options become navigation calls,
 * started activities or coroutines in the status view model's scope, and the graph's onNavigate
 * goes through a remembered Action2. The window width class decides between a navigation rail and
 * a rail-less layout; the same decision reaches the graph as useNavigationRail. A local what's-new
 * flag and statusState together decide when the intro pages show.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.altimeter.ui.DialogMessenger
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import app.components.LocationPermissionState
import app.di.ComposableContentLambda
import app.feedback.showFeedbackSheetAction
import app.lifecycle.LifecycleManager
import app.navigation.AppNavGraph
import app.navigation.NavigationDestination
import app.session.ScopedRepository
import app.ui.compose.showIntroScreen
import callbacks.Action2
import com.quanoria.android.apps.uiads.AdsBanner
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The program's screen: the navigation drawer over a scaffold with the bottom bar (compact widths)
 * or the navigation rail (wider ones) and the NavHost with every route of [AppNavGraph]. A
 * subscription request (altitudeState, raised by DialogMessenger.requestSubscription) opens the
 * premium screen; the intro pages show over it. The ads banner sits at the bottom, over the bottom bar.
 */
@Composable
fun AlarmWidgetContentBody(
    context: Context,
    widgetState: State<Boolean>,
    statusViewModel: StatusViewModel,
    altitudeState: State<Boolean>,
    permissionState: State<Boolean>,
    statusState: State<Any?>,
    navHostState: NavHostState,
    drawerState: DrawerState,
    scopedAccountRepository: ScopedRepository,
    permissionsHandler: LocationPermissionState,
    scope: CoroutineScope,
) {
    val navController = navHostState.navController
    // Any width class other than Compact counts as wide and gets the navigation rail.
    val compact = navHostState.source.widthSizeClass == WindowWidthSizeClass.Compact
    // Keyed on the request value, so the effect restarts whenever the request flips. Only true
    // navigates; the reset to false restarts the effect again, and that run does nothing.
    LaunchedEffect(altitudeState.value) {
        if (altitudeState.value) {
            navController.navigate("premium_route")
            // The request is answered: a later composition of this body opens the route no more.
            (statusViewModel.alerter as DialogMessenger).requestSubscription(false)
        }
    }
    // Set by the graph's onWhatsNew and cleared when the intro pages close. While true, it shows
    // the intro pages at page 4.
    val whatsNew = remember { mutableStateOf(false) }
    // Remembered with navController and context as keys, so the drawer gets the same lambda across
    // recompositions and a new one only when either key changes.
    val onDrawerOption = remember(navController, context) {
        { option: Any ->
            when (option) {
                DrawerOption.PREMIUM -> navController.navigate("premium_route")
                DrawerOption.ACCOUNT -> navController.navigate("account_route")
                DrawerOption.SETTINGS -> navController.navigate("settings_route")
                // The call runs in the view model's scope, so it finishes even if this composition
                // leaves.
                DrawerOption.INTRO -> { statusViewModel.viewModelScope.launch { EnableKnownFlagCoroutine(statusViewModel)() }; Unit }
                // The feedback sheet, in the current activity once it is resumed; without one nothing opens.
                DrawerOption.CONTACT_US -> { statusViewModel.viewModelScope.launch { requireNotNull(LifecycleManager.instance).getCurrentActivity()?.let { showFeedbackSheetAction(it) } }; Unit }
                // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in need not be an
                // activity.
                DrawerOption.MORE_APPLICATIONS -> context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // Opens the store listing for this app's own package name.
                DrawerOption.RATE_US -> context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // Plain-text share of two string resources through a system chooser with no title;
                // NEW_TASK is set on the chooser intent itself.
                DrawerOption.SHARE_WITH_FRIENDS -> context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_share_title))
                            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_share_message)),
                        null
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                else -> {}
            }
        }
    }
    // Adapts the untyped two-argument callback to navigateTo: the first argument must be a
    // NavigationDestination, the route may be null, and the result is always null.
    val navigator = remember(navHostState) {
        object : Action2 {
            override fun invoke(destination: Any?, route: Any?): Any? {
                navHostState.navigateTo(destination as NavigationDestination, route as String?)
                return null
            }
        }
    }
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet {
                AppHeaderContent(NavigationItems.items as ArrayList<Any>, scope, drawerState, onDrawerOption)
            }
        },
        drawerState = drawerState,
    ) {
        // The ads banner comes first in the column, so it stays above the bottom-bar content.
        Scaffold(bottomBar = { Column { AdsBanner(); ComposableContentLambda(navHostState, 2)() } }) { padding ->
            Row(Modifier.fillMaxSize().padding(padding)) {
                if (!compact) {
                    NavigationRail {
                        // Rail taps navigate with a null route, the same as a destination with no
                        // extra route.
                        IconSlots(navHostState.routes, navHostState.currentDestination, { navHostState.navigateTo(it, null) }, 1)(this)
                    }
                }
                // startDestination must match a route that AppNavGraph registers.
                NavHost(
                    navController = navController,
                    startDestination = "barometer_route_0",
                    builder = AppNavGraph(
                        scopedAccountRepository,
                        onBackClick = { navController.popBackStack() },
                        useNavigationRail = !compact,
                        shouldShowNavMenuOverride = false,
                        onShowNavMenu = { scope.launch { drawerState.open() } },
                        onWhatsNew = { whatsNew.value = true },
                        onNavigate = navigator,
                        context = context,
                    ),
                )
            }
        }
        // The intro pages (statusState: the stored showIntro or the drawer's request) over the screen, or
        // settings' what's new (page 4); closing clears them.
        showIntroScreen(statusState.value == true || whatsNew.value, if (whatsNew.value) 4 else null, {
            // The local flag is cleared at once; the stored state is cleared in the view model's
            // scope, so closing hides the pages in either case.
            whatsNew.value = false
            statusViewModel.viewModelScope.launch { ClearLocationStateCoroutine(statusViewModel)() }
        })
    }
}
