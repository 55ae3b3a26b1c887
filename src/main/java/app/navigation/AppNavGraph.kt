/*
 * Called with the NavHost builder, it registers every screen: each N8.d_2.l call binds a route
 * string and optional arguments to content wrapped by r0.c_2 under its own key. Account, settings,
 * recording options, notification, premium and map detail routes go straight onto navHost. Map,
 * both barometers, history and altimeter each get a nested F_2 graph sharing navHost's provider,
 * added to navHost.h after its one destination is registered. The same onBackClick, onShowNavMenu
 * and onNavigate callbacks serve many screens, with small ints given to the action and content
 * classes selecting variants.
 */
package app.navigation

import F2.a
import F2.f
import F2.h
import F2.F_2
import app.session.ScopedRepository
import app.navigation.RouteLauncher as NavigateAction
import app.navigation.ScreenOpener as ContextAction
import android.content.Context
import callbacks.NavigateCallback
import history.HistoryScreenContent
import app.nav.SettingsNavEntry
import recording.RecordingOptionsContent
import routes.AccountScreenContent
import routes.BackClickScreenContent
import screens.NavArgumentBuilder
import settings.SettingsScreenContent

// Registers every route of the NavHost, including the nested top-level graphs.
class AppNavGraph(
    val scopedAccountRepository: ScopedRepository,
    val onBackClick: () -> Unit,
    val useNavigationRail: Boolean,
    val shouldShowNavMenuOverride: Boolean,
    val onShowNavMenu: () -> Unit,
    val onWhatsNew: () -> Unit,
    val onNavigate: callbacks.Action2,
    val context: Context,
) : (F_2) -> Unit {

    override fun invoke(navHost: F_2) {
        val accountNavigate = NavigateAction(onNavigate, 1)
        val accountContent = AccountScreenContent(scopedAccountRepository, accountNavigate, onBackClick)
        N8.d_2.l(navHost, "account_route", null, r0.c_2(-725898096, accountContent, true), 254)
        val registerContent = BackClickScreenContent(0, onBackClick)
        N8.d_2.l(navHost, "account_register_route", null, r0.c_2(1118799693, registerContent, true), 254)

        // The menu shows unless a navigation rail is used without the override; rail true with
        // override false gives false. Each graph below recomputes the same value.
        val showNavMenu = !useNavigationRail || shouldShowNavMenuOverride
        val mapAction = ContextAction(context, 4)
        val mapNavigate = NavigateCallback(onNavigate, 3)
        val provider = navHost.f
        // The first string equals the destination registered next, and the graph is added to
        // navHost.h only after that registration.
        val mapGraph = F_2(provider, "map_destination", "map_route")
        val mapContent = SettingsNavEntry(showNavMenu, onShowNavMenu, mapAction, mapNavigate)
        N8.d_2.l(mapGraph, "map_destination", null, r0.c_2(355934745, mapContent, true), 254)
        val destinations = navHost.h
        destinations.add(mapGraph.a())

        val showNavMenuBarometer0 = !useNavigationRail || shouldShowNavMenuOverride
        // The same string, trailing brace included, is passed to F_2 and to l below; edit both
        // together.
        val barometerGraph0 = F_2(provider, "barometer_destination_0}", "barometer_route_0")
        // The two barometer graphs differ only in NavArgumentBuilder 11 with ScreenLambda variant
        // 2 here, and 10 with variant 1 in the next.
        val barometerArguments0 = listOf(F2.e_2.g("type", NavArgumentBuilder(11)))
        val barometerContent0 = ScreenLambda(showNavMenuBarometer0, onShowNavMenu, 2)
        N8.d_2.l(
            barometerGraph0, "barometer_destination_0}", barometerArguments0,
            r0.c_2(2139498394, barometerContent0, true), 252,
        )
        destinations.add(barometerGraph0.a())

        val showNavMenuBarometer1 = !useNavigationRail || shouldShowNavMenuOverride
        val barometerGraph1 = F_2(provider, "barometer_destination_1}", "barometer_route_1")
        val barometerArguments1 = listOf(F2.e_2.g("type", NavArgumentBuilder(10)))
        val barometerContent1 = ScreenLambda(showNavMenuBarometer1, onShowNavMenu, 1)
        N8.d_2.l(
            barometerGraph1, "barometer_destination_1}", barometerArguments1,
            r0.c_2(1410201275, barometerContent1, true), 252,
        )
        destinations.add(barometerGraph1.a())

        val showNavMenuHistory = !useNavigationRail || shouldShowNavMenuOverride
        val historyAction = ContextAction(context, 0)
        val historyGraph = F_2(provider, "history_destination", "history_route")
        val historyContent = HistoryScreenContent(showNavMenuHistory, onShowNavMenu, historyAction)
        N8.d_2.l(historyGraph, "history_destination", null, r0.c_2(-543346321, historyContent, true), 254)
        destinations.add(historyGraph.a())

        val showNavMenuAltimeter = !useNavigationRail || shouldShowNavMenuOverride
        val altimeterGraph = F_2(provider, "altimeter_destination", "altimeter_route")
        // Variant 0 is the only one for which ScreenLambda shows AltimeterScreen.
        val altimeterContent = ScreenLambda(showNavMenuAltimeter, onShowNavMenu, 0)
        N8.d_2.l(altimeterGraph, "altimeter_destination", null, r0.c_2(1336421414, altimeterContent, true), 254)
        destinations.add(altimeterGraph.a())

        // These argument names must match the {latitude} and {longitude} placeholders in the route
        // below.
        val coordinateArguments = listOf(
            F2.e_2.g("latitude", app.barometer.ui.L5_2(7)),
            F2.e_2.g("longitude", app.barometer.ui.L5_2(8)),
        )
        // Unlike the nested graphs, this route is registered straight on navHost and never added
        // to navHost.h.
        val mapDetailContent = BackClickScreenContent(1, onBackClick)
        N8.d_2.l(
            navHost, "map_detail_data_route/latitude={latitude}&longitude={longitude}", coordinateArguments,
            r0.c_2(-1709827748, mapDetailContent, true), 252,
        )

        val showNavMenuSettings = !useNavigationRail || shouldShowNavMenuOverride
        // Variants 0, 2, 3 and 4 go to the settings content in this order; variant 1 serves the
        // account screen.
        val settingsNavigate0 = NavigateAction(onNavigate, 0)
        val settingsNavigate2 = NavigateAction(onNavigate, 2)
        val settingsNavigate3 = NavigateAction(onNavigate, 3)
        val settingsNavigate4 = NavigateAction(onNavigate, 4)
        val settingsAction = ContextAction(context, 1)
        val settingsContent = SettingsScreenContent(
            showNavMenuSettings, onBackClick, settingsNavigate0, settingsNavigate2, settingsNavigate3,
            settingsNavigate4, settingsAction, onWhatsNew,
        )
        N8.d_2.l(navHost, "settings_route", null, r0.c_2(-1029838094, settingsContent, true), 254)

        // ScreenOpener indexes in use: 4 map, 0 history, 1 settings, 2 time-based, 3 autosave;
        // here action 2 pairs with option mode 2 and action 3 with mode 1.
        val timeBasedAction = ContextAction(context, 2)
        val timeBasedContent = RecordingOptionsContent(2, timeBasedAction, onBackClick)
        N8.d_2.l(navHost, "time_based_route", null, r0.c_2(784007146, timeBasedContent, true), 254)
        val autosaveAction = ContextAction(context, 3)
        val autosaveContent = RecordingOptionsContent(1, autosaveAction, onBackClick)
        N8.d_2.l(navHost, "autosave_route", null, r0.c_2(1282939626, autosaveContent, true), 254)

        // BackClickScreenContent variants in use: 0 register, 1 map detail, 4 level notifications,
        // 3 higher/lower, 2 premium.
        val levelNotificationsContent = BackClickScreenContent(4, onBackClick)
        N8.d_2.l(
            navHost, "level_notifications_route", null,
            r0.c_2(-127392074, levelNotificationsContent, true), 254,
        )
        val higherLowerNotificationsContent = BackClickScreenContent(3, onBackClick)
        N8.d_2.l(
            navHost, "higher_lower_notifications_route", null,
            r0.c_2(363432168, higherLowerNotificationsContent, true), 254,
        )
        val premiumContent = BackClickScreenContent(2, onBackClick)
        N8.d_2.l(navHost, "premium_route", null, r0.c_2(-1261506532, premiumContent, true), 254)
    }
}
