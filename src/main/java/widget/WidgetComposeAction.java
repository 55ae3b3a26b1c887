/*
 * A single Function2 class that carries four untyped arguments and a dispatch id. When Compose
 * invokes it with a Composer, it calls one of nineteen composables chosen by that id, across
 * login, navigation, map, history, search, settings and widget screens. The constructors differ
 * only in how they map positional parameters onto firstArg to fourthArg, and invoke casts each
 * field back to the type its target expects. The caller's change mask is ignored, and each case
 * supplies its own fixed mask through j0.b_2.E.
 */
package widget;

import app.barometer.ui.C2_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.Typography;
import androidx.compose.material3.Shapes;

import app.callbacks.AlarmWidgetScreenKt;

import app.compat.PairPickerKt;

import app.deleterange.FabItem;
import app.deleterange.HistoryComposables;

import app.map.MapScreenKt;
import app.map.MarkerDialogs;
import app.map.model.MapUiState;
import app.map.model.MarkerUiState;

import app.navigation.RouteLauncher;
import app.navigation.ScreenOpener;

import app.search.compose.SearchBarKt;

import app.settings4.NotificationSettingsViewModel;
import app.settings4.SettingsComposablesKt;
import app.settings4.SettingsScreensKt;
import app.settings4.SettingsViewModel;
import app.settings4.TimeBasedNotificationsComposables;

import app.ui.ForgotPasswordViewModel;
import app.ui.LoginScreenKt;
import app.ui.model.BarometricDataListUI;
import app.ui.model.ComparisonDataUI;

import widget.model.WeatherUiState;

import android.content.Context;

import com.google.android.gms.internal.measurement.x1_2;

import java.util.List;

import ui.notifications.AutosaveUI;
import ui.notifications.SettingsSectionUI;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class WidgetComposeAction implements kotlin.jvm.functions.Function2 {
    /**
     * Argument slots with no fixed meaning: which slot holds the state, callback, modifier or view
     * model depends on the dispatch id. A wrong pairing fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Selects the target composable; ids 0 to 17 each have a case, and any other id runs the
     * time-based notifications screen.
     */
    public final int dispatchId;

    /**
     * Always uses dispatch id 8, which matches the f0.j_2.a call there; flags is accepted but not
     * stored, as in every constructor.
     */
    public WidgetComposeAction(kotlin.jvm.functions.Function0 first, v0.q_2 second, v1.n_2 third, ComposableLambda fourth, int flags) {
        this.dispatchId = 8;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Chosen over the all-Object overload when the second argument is statically a Function0,
     * which then lands in firstArg.
     */
    public WidgetComposeAction(Object second, kotlin.jvm.functions.Function0 first, Object third, Object fourth, int flags, int dispatchId) {
        this.dispatchId = dispatchId;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Maps the third positional argument to firstArg, so callers must order arguments by this
     * mapping rather than by field name.
     */
    public WidgetComposeAction(Object second, Object third, Object first, Object fourth, int flags, int dispatchId) {
        this.dispatchId = dispatchId;
        this.secondArg = second;
        this.thirdArg = third;
        this.firstArg = first;
        this.fourthArg = fourth;
    }

    /**
     * Takes a String first and a Function0 last; the Function0 becomes firstArg and the String
     * becomes secondArg, which is the layout cases 10, 11 and 17 expect.
     */
    public WidgetComposeAction(String second, Object third, Object fourth, kotlin.jvm.functions.Function0 first, int flags, int dispatchId) {
        this.dispatchId = dispatchId;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.firstArg = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.dispatchId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Renders the widget background: secondArg is the state, thirdArg the context,
                // firstArg the fallback and fourthArg the content.
                int changed = j0.b_2.E(1);
                WeatherUiState weatherUiState = (WeatherUiState) this.secondArg;
                kotlin.jvm.functions.Function0 fallback = (kotlin.jvm.functions.Function0) this.firstArg;
                kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.fourthArg;
                WidgetComposables.renderWidgetBackground(weatherUiState, (Context) this.thirdArg, fallback, content, composer, changed);
                return Bb.D_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Login route: secondArg is the account repository, thirdArg the route launcher,
                // firstArg the modifier and fourthArg the forgot-password view model.
                int changed = j0.b_2.E(1);
                RouteLauncher routeLauncher = (RouteLauncher) this.thirdArg;
                v0.n_2 modifier = (v0.n_2) this.firstArg;
                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) this.fourthArg;
                LoginScreenKt.LoginRoute((app.account.ScopedAccountRepository) this.secondArg, routeLauncher, modifier, forgotPasswordViewModel, composer, changed);
                return Bb.D_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Side navigation bar with list, callback and destination taken from secondArg,
                // thirdArg and firstArg; unlike most cases, the mask constant is 3073 rather than
                // 1.
                int changed = j0.b_2.E(3073);
                v0.q_2 modifier = (v0.q_2) this.fourthArg;
                AlarmWidgetScreenKt.SideNavBar((List) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, (androidx.navigation.NavDestination) this.firstArg, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Comparison data from secondArg, its callback from thirdArg and the Function2
                // content from firstArg go to com.facebook.appevents.g_2.e.
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.firstArg;
                v0.n_2 modifier = (v0.n_2) this.fourthArg;
                com.facebook.appevents.g_2.e((ComparisonDataUI) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, content, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Here secondArg is the modifier and comes first in the call, followed by the
                // list, the FabItem and the change callback.
                List list = (List) this.thirdArg;
                FabItem fabItem = (FabItem) this.firstArg;
                kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.fourthArg;
                x1_2.c((v0.n_2) this.secondArg, list, fabItem, onChange, composer, changed);
                return Bb.D_2.a;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // History item: the list entry is secondArg, and the two Function1 callbacks come
                // from thirdArg and firstArg, in that order.
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.firstArg;
                v0.n_2 modifier = (v0.n_2) this.fourthArg;
                HistoryComposables.renderHistoryItem((BarometricDataListUI) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, onSelect, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Marker dialog actions take the marker state, a Function0 from firstArg,
                // Function2 content from thirdArg and the modifier.
                MarkerUiState markerUiState = (MarkerUiState) this.secondArg;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.thirdArg;
                v0.n_2 modifier = (v0.n_2) this.fourthArg;
                MarkerDialogs.measurementActions(markerUiState, (kotlin.jvm.functions.Function0) this.firstArg, content, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Map content takes the map state and two Function1 callbacks, thirdArg before
                // firstArg, then the modifier.
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.firstArg;
                v0.q_2 modifier = (v0.q_2) this.fourthArg;
                MapScreenKt.MapContent((MapUiState) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, onSelect, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Matches the dispatch-8 constructor: firstArg is the Function0, secondArg the
                // v0.q_2, thirdArg the v1.n_2 and fourthArg the content, with mask constant 3073.
                int changed = j0.b_2.E(3073);
                ComposableLambda content = (ComposableLambda) this.fourthArg;
                f0.j_2.a((kotlin.jvm.functions.Function0) this.firstArg, (v0.q_2) this.secondArg, (v1.n_2) this.thirdArg, content, composer, changed);
                return Bb.D_2.a;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes ColorScheme, Shapes and Typography from secondArg, thirdArg and firstArg,
                // then the content, with mask constant 433.
                int changed = j0.b_2.E(433);
                ComposableLambda content = (ComposableLambda) this.fourthArg;
                C2_2.b((ColorScheme) this.secondArg, (Shapes) this.thirdArg, (Typography) this.firstArg, content, composer, changed);
                return Bb.D_2.a;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // The String from secondArg comes first, then the C0.E_2 value, the modifier, and
                // the click callback last.
                C0.E_2 style = (C0.E_2) this.thirdArg;
                v0.n_2 modifier = (v0.n_2) this.fourthArg;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.firstArg;
                a.a_2.f((String) this.secondArg, style, modifier, onClick, composer, changed);
                return Bb.D_2.a;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Search bar: the String from secondArg, its change callback from thirdArg, then
                // the click callback and the text field colors.
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.firstArg;
                TextFieldColors colors = (TextFieldColors) this.fourthArg;
                SearchBarKt.SearchBar((String) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, onClick, colors, composer, changed);
                return Bb.D_2.a;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Interval option row: AutosaveUI from secondArg, Function1 from thirdArg, screen
                // opener from firstArg and modifier from fourthArg.
                ScreenOpener screenOpener = (ScreenOpener) this.firstArg;
                v0.q_2 modifier = (v0.q_2) this.fourthArg;
                SettingsScreensKt.IntervalOptionRow((AutosaveUI) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, screenOpener, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Settings screen: the opener is secondArg here rather than firstArg, and firstArg
                // is the Function0 passed second.
                ScreenOpener screenOpener = (ScreenOpener) this.secondArg;
                v0.n_2 modifier = (v0.n_2) this.thirdArg;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.fourthArg;
                SettingsScreensKt.SettingsScreen(screenOpener, (kotlin.jvm.functions.Function0) this.firstArg, modifier, settingsViewModel, composer, changed);
                return Bb.D_2.a;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Interval option list with the same slot layout as case 12, except that secondArg
                // is a List.
                ScreenOpener screenOpener = (ScreenOpener) this.firstArg;
                v0.q_2 modifier = (v0.q_2) this.fourthArg;
                SettingsScreensKt.IntervalOptionList((List) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, screenOpener, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = j0.b_2.E(1);
                // Pair picker: the Pair from secondArg, Function1 from thirdArg, click callback
                // from firstArg and modifier from fourthArg.
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.firstArg;
                v0.q_2 modifier = (v0.q_2) this.fourthArg;
                PairPickerKt.PairPicker((kotlin.Pair) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, onClick, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Settings item with the same slot layout as case 12, holding a SettingsSectionUI
                // in secondArg.
                int changed = j0.b_2.E(1);
                ScreenOpener screenOpener = (ScreenOpener) this.firstArg;
                v0.q_2 modifier = (v0.q_2) this.fourthArg;
                SettingsComposablesKt.showSettingItem((SettingsSectionUI) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, screenOpener, modifier, composer, changed);
                return Bb.D_2.a;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Icon row with two Strings from secondArg and thirdArg, the icon from fourthArg
                // and the click callback from firstArg; the mask constant is 24583.
                int changed = j0.b_2.E(24583);
                I0.f_2 icon = (I0.f_2) this.fourthArg;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.firstArg;
                SettingsComposablesKt.showIconTitleRow((String) this.secondArg, (String) this.thirdArg, icon, onClick, composer, changed);
                return Bb.D_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any unmatched id lands here: opener from secondArg, Function0 from firstArg,
                // modifier from thirdArg and view model from fourthArg.
                int changed = j0.b_2.E(1);
                ScreenOpener screenOpener = (ScreenOpener) this.secondArg;
                v0.n_2 modifier = (v0.n_2) this.thirdArg;
                NotificationSettingsViewModel notificationSettingsViewModel = (NotificationSettingsViewModel) this.fourthArg;
                TimeBasedNotificationsComposables.TimeBasedNotificationsScreen(screenOpener, (kotlin.jvm.functions.Function0) this.firstArg, modifier, notificationSettingsViewModel, composer, changed);
                return Bb.D_2.a;
            }
        }
    }
}
