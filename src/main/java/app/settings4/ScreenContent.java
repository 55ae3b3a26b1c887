/*
 * Stores the arguments of a settings screen call and forwards them to
 * SettingsComposablesKt.showSettingsScreen whenever it is invoked as composable content with a
 * composer. The fields are final and only read, so each invocation passes the same values and only
 * the composer differs.
 */
package app.settings4;

import app.navigation.RouteLauncher;
import app.navigation.ScreenOpener;
import j0.b_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.n_2;

public final class ScreenContent implements Function2 {
    public final ScreenOpener colors;
    public final n_2 modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final RouteLauncher icon;
    public final RouteLauncher title;
    public final RouteLauncher subtitle;
    public final RouteLauncher trailing;
    public final MainViewModel state;

    /**
     * The constructor keeps the references as given, without copying or checking them.
     */
    public ScreenContent(boolean enabled, Function0 onClick, RouteLauncher title, RouteLauncher subtitle, RouteLauncher icon, RouteLauncher trailing, ScreenOpener colors, Function0 onLongClick, n_2 modifier, MainViewModel state, int addedCount) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.trailing = trailing;
        this.colors = colors;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        // The passed flags are unboxed and discarded, and the change word sent on is always
        // b_2.E(1), whatever the caller's value.
        int changed = b_2.E(1);
        RouteLauncher title = this.title;
        RouteLauncher subtitle = this.subtitle;
        RouteLauncher icon = this.icon;
        RouteLauncher trailing = this.trailing;
        ScreenOpener colors = this.colors;
        n_2 modifier = this.modifier;
        MainViewModel state = this.state;
        // The argument order matches the constructor's order rather than the field declaration
        // order.
        SettingsComposablesKt.showSettingsScreen(enabled, onClick, title, subtitle, icon, trailing, colors, onLongClick, modifier, state, composer, changed);
        return Unit.INSTANCE;
    }
}
