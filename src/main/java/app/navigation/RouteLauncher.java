/*
 * Zero-argument action that picks a route from its index and passes the route and its string key
 * to the navigator, returning VoidResult.INSTANCE. Indices 0 to 3 choose fixed routes, and any
 * other index falls through to autosave.
 */
package app.navigation;

import common.VoidResult;

import callbacks.Action0;

import callbacks.Action2;

import notifications.NotificationRoute;

import account.AccountRoute;

public final class RouteLauncher implements Action0 {
    public final int routeIndex;
    public final Action2 navigator;

    public RouteLauncher(Action2 navigator, int i) {
        this.routeIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Index 1 is the only account route; every other case uses a NotificationRoute.
        // Out-of-range values such as 7 or -1 reach default and open AUTOSAVE with
        // "autosave_route".
        switch (this.routeIndex) {
            case 0: {
                NotificationRoute route = NotificationRoute.TIME_BASED;
                this.navigator.invoke(route, "time_based_route");
                return VoidResult.INSTANCE;
            }
            case 1: {
                AccountRoute AccountRegisterRoute = AccountRoute.REGISTER;
                this.navigator.invoke(AccountRegisterRoute, "account_register_route");
                return VoidResult.INSTANCE;
            }
            case 2: {
                NotificationRoute route = NotificationRoute.LEVEL;
                this.navigator.invoke(route, "level_notifications_route");
                return VoidResult.INSTANCE;
            }
            case 3: {
                NotificationRoute route = NotificationRoute.HIGHER_LOWER;
                this.navigator.invoke(route, "higher_lower_notifications_route");
                return VoidResult.INSTANCE;
            }
            default: {
                NotificationRoute route = NotificationRoute.AUTOSAVE;
                this.navigator.invoke(route, "autosave_route");
                return VoidResult.INSTANCE;
            }
        }
    }
}
