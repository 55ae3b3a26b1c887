/*
 * Packs the arguments of one of sixteen Composer-taking calls into three Object slots and replays
 * that call when invoked. The integer $$default, fixed at construction, picks the target. invoke
 * casts the stored slots to the types that target takes and passes them in a fixed order, followed
 * by the composer and a per-case flags value. Nothing is reassigned after construction, and every
 * branch returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.altimeter.ui.UnitFormatter;
import app.callbacks.AlarmWidgetScreenKt;
import app.deleterange.DeleteRangeScreens;
import app.di.AltimeterScreenKt;
import app.duration.DurationKt;
import app.model.ParamType;
import ui.notifications.TimeBasedNotificationUI;
import app.premium.PremiumScreenKt;
import app.premium.PremiumViewModel;
import app.settings4.AlertsScreenKt;
import app.settings4.HigherLowerViewModel;
import app.settings4.NotificationSettingsKt;
import app.settings4.NotificationsViewModel;
import app.settings4.TimeBasedNotificationsComposables;
import app.ui.compose.IntroComposables;
import app.ui.stats.StatsScreenKt;
import app.ui.stats.WeatherViewModel;
import app.util2.MiscUtils;
import com.google.android.gms.internal.measurement.v1_2;
import app.barometer.ui.F1_2;
import androidx.compose.material3.DrawerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Function2 so it can be passed wherever a two-argument callback taking a Composer and
 * an Integer is expected. Because the slots are untyped, a mismatch between $$default and the
 * stored objects surfaces only as a ClassCastException inside invoke.
 */
public final class BranchingLambda implements Function2 {
    /**
     * $$changed, $state and $viewModel mean different things for each $$default. For example, in
     * case 3 $state is a DrawerState, $$changed is the item list and $viewModel is the Function1
     * callback.
     */
    public final Object $$changed;
    public final Object $state;
    public final Object $viewModel;
    // Selects which composable this restart lambda re-invokes
    public final int $$default;

    /**
     * General constructor: i2 becomes $$default, and the next three arguments fill $state,
     * $$changed and $viewModel in that order. Nothing checks their types here, so the caller must
     * pass objects that match the case i2 selects.
     */
    public BranchingLambda(int i, int i2, Object state, Object obj2, Object viewModel) {
        this.$$default = i2;
        this.$state = state;
        this.$$changed = obj2;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer: the cast that follows throws ClassCastException
        // for any other type, and getClass throws NullPointerException on null. Its value is not
        // otherwise read; the last argument each target gets comes from a per-case constant
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Codes 0 to 14 have their own branches; 15 and any other value, including negatives, fall
        // to the default branch.
        switch ($$default) {
            case 0:
                // The constant given to E differs by case: 1 here and in most cases, 49 in cases 2
                // and 14, and 385 in case 11. It depends on the callee, not on invoke's own
                // Integer argument.
                int updateChangedFlags = j0.b_2.E(1);
                v0.q_2 modifier2 = (v0.q_2) this.$viewModel;
                // Both $state and $$changed are read as String here, and $viewModel carries the
                // modifier.
                AccountScreenKt.InfoRow((String) this.$state, (String) this.$$changed, modifier2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = j0.b_2.E(1);
                // Cases 1, 9, 10, 12 and 13 share one layout. $state holds a Function0, $$changed
                // holds the modifier and $viewModel holds the screen's view model.
                v0.n_2 modifier = (v0.n_2) this.$$changed;
                RegisterViewModel registerViewModel = (RegisterViewModel) this.$viewModel;
                RegisterScreenKt.RegisterRoute((Function0) this.$state, modifier, registerViewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = j0.b_2.E(49);
                // Unlike case 0, the modifier here sits in $viewModel, while $$changed holds a
                // Function0.
                AltimeterScreenKt.InfoButton((ParamType) this.$state, (Function0) this.$$changed, (v0.q_2) this.$viewModel, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = j0.b_2.E(1);
                // The items slot must be an ArrayList specifically, not just any List, or this
                // cast fails.
                ArrayList items = (ArrayList) this.$$changed;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.$viewModel;
                MiscUtils.DrawerMenu((DrawerState) this.$state, items, function1, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = j0.b_2.E(1);
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.$$changed;
                androidx.navigation.NavDestination navState = (androidx.navigation.NavDestination) this.$viewModel;
                // Here $state is cast only to List, so any List implementation is accepted.
                AlarmWidgetScreenKt.BottomNavBar((List) this.$state, function12, navState, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = j0.b_2.E(1);
                v1_2.b((F1_2) this.$state, (Function0) this.$$changed, (UnitFormatter) this.$viewModel, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = j0.b_2.E(1);
                Function2 function2 = (Function2) this.$$changed;
                v0.n_2 modifier3 = (v0.n_2) this.$viewModel;
                DeleteRangeScreens.drawDeleteRangeContent((UnitFormatter) this.$state, function2, modifier3, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = j0.b_2.E(1);
                Function0 function03 = (Function0) this.$$changed;
                v0.n_2 modifier4 = (v0.n_2) this.$viewModel;
                // $state must be a boxed Integer here; any other Number type fails the cast.
                IntroComposables.showIntroPage((Integer) this.$state, function03, modifier4, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = j0.b_2.E(1);
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.$$changed;
                Function0 function04 = (Function0) this.$viewModel;
                // $state is the LifecycleOwner, $$changed is a Function1 and $viewModel is a
                // Function0.
                g0.C_2.a((androidx.lifecycle.LifecycleOwner) this.$state, function13, function04, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = j0.b_2.E(1);
                v0.n_2 modifier5 = (v0.n_2) this.$$changed;
                WeatherViewModel weatherViewModel = (WeatherViewModel) this.$viewModel;
                StatsScreenKt.StatsRoute((Function0) this.$state, modifier5, weatherViewModel, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = j0.b_2.E(1);
                v0.n_2 modifier6 = (v0.n_2) this.$$changed;
                PremiumViewModel premiumViewModel = (PremiumViewModel) this.$viewModel;
                PremiumScreenKt.PremiumScreen((Function0) this.$state, modifier6, premiumViewModel, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                // Case 11 is the layout the second constructor builds. It passes $viewModel first,
                // ahead of $state.
                int updateChangedFlags12 = j0.b_2.E(385);
                androidx.fragment.app.FragmentManager fragmentState = (androidx.fragment.app.FragmentManager) this.$state;
                Function2 function22 = (Function2) this.$$changed;
                PremiumScreenKt.FragmentContainer((v0.q_2) this.$viewModel, fragmentState, function22, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                int updateChangedFlags13 = j0.b_2.E(1);
                v0.n_2 modifier7 = (v0.n_2) this.$$changed;
                HigherLowerViewModel higherLowerViewModel = (HigherLowerViewModel) this.$viewModel;
                AlertsScreenKt.AlertsScreen((Function0) this.$state, modifier7, higherLowerViewModel, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                int updateChangedFlags14 = j0.b_2.E(1);
                v0.n_2 modifier8 = (v0.n_2) this.$$changed;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.$viewModel;
                NotificationSettingsKt.NotificationSettingsScreen((Function0) this.$state, modifier8, notificationsViewModel, composer, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                int updateChangedFlags15 = j0.b_2.E(49);
                Function0 function05 = (Function0) this.$$changed;
                v0.n_2 modifier9 = (v0.n_2) this.$viewModel;
                // $state holds a Function1 here, not the Function0 used by the screen-route cases.
                DurationKt.DurationContent((kotlin.jvm.functions.Function1) this.$state, function05, modifier9, composer, updateChangedFlags15);
                return Unit.INSTANCE;
            default:
                // Reached for code 15 and for any code outside 0 to 14. $state is a
                // TimeBasedNotificationUI, $$changed is a Function1 and $viewModel is the
                // modifier.
                int updateChangedFlags16 = j0.b_2.E(1);
                kotlin.jvm.functions.Function1 function19 = (kotlin.jvm.functions.Function1) this.$$changed;
                v0.q_2 modifier10 = (v0.q_2) this.$viewModel;
                TimeBasedNotificationsComposables.NotificationItemRow((TimeBasedNotificationUI) this.$state, function19, modifier10, composer, updateChangedFlags16);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes code 11 and places modifier in $viewModel, state in $state and content in $$changed,
     * which is exactly where case 11 reads them.
     */
    public BranchingLambda(v0.q_2 modifier, androidx.fragment.app.FragmentManager state, Function2 content, int i) {
        this.$$default = 11;
        this.$viewModel = modifier;
        this.$state = state;
        this.$$changed = content;
    }
}
