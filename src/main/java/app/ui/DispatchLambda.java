/*
 * Defers a call to one of three screen functions until a composer is available: kind 0 calls
 * RouteContentKt.RouteContent, kind 1 calls AlarmWidgetScreenKt.AlarmWidgetContent, and any other
 * kind calls NotificationSettingsKt.NotificationSettingsContent. The constructors store their
 * arguments in five untyped fields, which invoke casts back per branch. There is no skip check, so
 * every invoke makes the call.
 */
package app.ui;

import Bb.D_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ads.internal.AdsState;
import app.backstack.BackStack;
import app.callbacks.AlarmWidgetScreenKt;
import app.callbacks.NavHostState;
import app.callbacks.StatusViewModel;
import app.navigation.RouteLauncher;
import app.repository.ScopedRepository;
import app.route.RouteContentKt;
import app.settings4.NotificationSettingsKt;
import j0.b_2;
import androidx.compose.runtime.Composer;
import ui.notifications.LevelNotificationsUI;
import v0.n_2;
import v0.q_2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    /**
     * Held as Object and cast in invoke to the type the branch needs, so a wrong argument fails
     * only when invoke runs, with ClassCastException.
     */
    public final Object scope;
    public final Object primary;
    public final Object onAction;
    public final Object arg;
    public final Object modifier;

    /**
     * Used for kinds 0 and 1; kind is taken as given, and any other value would send a
     * ScopedRepository and the rest into the default branch's casts.
     */
    public DispatchLambda(ScopedRepository scope,
                          Object primary,
                          Object onAction,
                          Object arg,
                          androidx.lifecycle.ViewModel modifier,
                          int changedFlags,
                          int kind) {
        this.kind = kind;
        this.scope = scope;
        this.primary = primary;
        this.onAction = onAction;
        this.arg = arg;
        this.modifier = modifier;
    }

    /**
     * Always sets kind 2, which the default branch handles; arg comes before onAction here, the
     * reverse of the other constructor.
     */
    public DispatchLambda(LevelNotificationsUI scope,
                          Function1 primary,
                          Function1 arg,
                          Function0 onAction,
                          q_2 modifier,
                          int changedFlags) {
        this.kind = 2;
        this.scope = scope;
        this.primary = primary;
        this.arg = arg;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                var composer = (Composer) composerObj;

                // The changed value is computed from the constant 1, not from changedObj.
                int i      = b_2.E(1);
                var route    = (RouteLauncher)     this.primary;
                var arg      = (n_2)  this.arg;
                var offset = (OffsetContinuation)  this.modifier;

                RouteContentKt.RouteContent(
                        (ScopedRepository) scope,
                        route,
                        (Function0) this.onAction,
                        arg,
                        offset,
                        composer,
                        i
                );

                return D_2.a;
            }
            case 1: {
                var composer = (Composer) composerObj;

                int i        = b_2.E(1);
                // Field names do not match roles in this branch: onAction holds the back stack,
                // arg the NavHostState, modifier the StatusViewModel and primary the AdsState.
                var backStack  = (BackStack)  this.onAction;
                var navHost    = (NavHostState)  this.arg;
                var status = (StatusViewModel) this.modifier;

                AlarmWidgetScreenKt.AlarmWidgetContent(
                        (ScopedRepository) scope,
                        (AdsState)         this.primary,
                        backStack, navHost,
                        status,
                        composer, i
                );

                return D_2.a;
            }
            default: {
                var composer = (Composer) composerObj;

                int i             = b_2.E(1);
                // onAction and modifier hold here what the second constructor stored, a Function0
                // and a q_2.
                var onAction = (Function0) this.onAction;
                var modifier      = (q_2) this.modifier;

                NotificationSettingsKt.NotificationSettingsContent(
                        (LevelNotificationsUI) scope,
                        (Function1) this.primary,
                        (Function1) this.arg,
                        onAction,
                        modifier,
                        composer,
                        i
                );

                return D_2.a;
            }
        }
    }
}
