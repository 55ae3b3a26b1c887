/*
 * Registers every feature navigation graph on one NavGraphBuilder when invoked, and wires each
 * graph to the shared back, home and navigate callbacks. The navigate callback always takes a
 * route object together with its string route name. Each settings callback does the same thing: if
 * the stored Context is a BaseActivity, it starts the ScreenLauncher singleton on it. Every graph
 * that takes nestedGraphs gets an empty block here.
 */
package com.quanoria.android.barometer.altimeter.navigation

import account.AccountRegister
import activity.BaseActivity
import android.content.Context
import androidx.navigation.NavGraphBuilder
import com.quanoria.android.barometer.account.navigation.accountGraph
import com.quanoria.android.barometer.account.navigation.accountSupportGraph
import com.quanoria.android.barometer.barometer.navigation.groundBarometerGraph
import com.quanoria.android.barometer.barometer.navigation.mslBarometerGraph
import com.quanoria.android.barometer.history.navigation.historyGraph
import com.quanoria.android.barometer.map.navigation.mapGraph
import com.quanoria.android.barometer.premium.navigation.premiumGraph
import com.quanoria.android.barometer.settings.navigation.settingsAccountGraph
import com.quanoria.android.barometer.settings.navigation.settingsDataGraph
import com.quanoria.android.barometer.settings.navigation.settingsGraph
import com.quanoria.android.barometer.settings.navigation.settingsNotificationsGraph
import com.quanoria.android.barometer.settings.navigation.settingsPrivacyGraph
import launcher.ScreenLauncher
import routes.AutoSaveSettingsRoute
import routes.HigherLowerPressureNotificationRoute
import routes.LevelPressureNotificationRoute
import routes.TimeBasedPressureNotificationRoute
import viewmodel.AccountViewModel

/**
 * Extends Function1 over NavGraphBuilder, so an instance can be passed wherever a builder block is
 * expected, such as a NavHost builder.
 */
internal class NavHostGraphBuilder(
    private val accountViewModel: AccountViewModel?,
    private val onBack: () -> Unit,
    private val onHome: () -> Unit,
    private val navigate: (Any, String) -> Unit,
    private val context: Context,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(p: NavGraphBuilder) {
        // accountViewModel may be null and is passed on as is; the register action goes to the
        // AccountRegister object under account_register_route.
        accountGraph(
            p, accountViewModel,
            onRegister = { navigate(AccountRegister, "account_register_route") },
            onBack = onBack,
        )
        accountSupportGraph(p, onBack = onBack)
        mapGraph(p, onSettings = {
            val activity = context as? BaseActivity
            if (activity != null) {
                // If the context is not a BaseActivity, the tap does nothing; if it is one and
                // ScreenLauncher.instance is null, requireNotNull throws IllegalArgumentException.
                requireNotNull(ScreenLauncher.instance).start(activity)
            }
        }, onHome = onHome, nestedGraphs = {})
        mslBarometerGraph(p, onHome = onHome, nestedGraphs = {})
        groundBarometerGraph(p, onHome = onHome, nestedGraphs = {})
        historyGraph(p, onSettings = {
            val activity = context as? BaseActivity
            if (activity != null) {
                requireNotNull(ScreenLauncher.instance).start(activity)
            }
        }, onHome = onHome, nestedGraphs = {})
        // Called as an extension on p, while the other graphs take the builder as their first
        // argument; the effect is the same registration.
        p.altimeterGraph(onHome = onHome, nestedGraphs = {})
        // Each notification and autosave action pairs a route object with its matching string, for
        // example TimeBasedPressureNotificationRoute with time_based_route.
        settingsGraph(
            p, onSettings = {
                val activity = context as? BaseActivity
                if (activity != null) {
                    requireNotNull(ScreenLauncher.instance).start(activity)
                }
            }, onBack = onBack,
            onNavigateTimeBased = { navigate(TimeBasedPressureNotificationRoute, "time_based_route") },
            onNavigateLevelNotifications = { navigate(LevelPressureNotificationRoute, "level_notifications_route") },
            onNavigateHigherLowerNotifications = {
                navigate(
                    HigherLowerPressureNotificationRoute,
                    "higher_lower_notifications_route"
                )
            },
            onNavigateAutoSave = { navigate(AutoSaveSettingsRoute, "autosave_route") },
        )
        settingsNotificationsGraph(p, onSettings = {
            val activity = context as? BaseActivity
            if (activity != null) {
                requireNotNull(ScreenLauncher.instance).start(activity)
            }
        }, onBack = onBack)
        settingsPrivacyGraph(p, onSettings = {
            val activity = context as? BaseActivity
            if (activity != null) {
                requireNotNull(ScreenLauncher.instance).start(activity)
            }
        }, onBack = onBack)
        // These remaining graphs only receive the back callback.
        settingsDataGraph(p, onBack = onBack)
        settingsAccountGraph(p, onBack = onBack)
        premiumGraph(p, onBack = onBack)
    }
}
