/*
 * Replays one of three Composer-taking calls, chosen by kind, using five stored values and the
 * composer. The first constructor fixes kind 0 for EditField. The second constructor takes kind as
 * its last argument and stores a view model in action for the history or intro branches.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.deleterange.DashboardViewModel;
import app.deleterange.HistoryComposables;
import app.navigation.ScreenOpener;
import app.ui.compose.IntroComposables;
import app.ui.compose.IntroViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes
    public final int kind;
    public final Object name;
    public final Object label;
    public final boolean enabled;
    public final Object action;
    public final v0.n_2 state;

    /**
     * Kind 0 layout: name and label are strings, enabled is the flag, and action holds the
     * Function1 callback.
     */
    public ParamLambda(String str, String str2, boolean z, kotlin.jvm.functions.Function1 function1, v0.n_2 modifier, int i) {
        this.kind = 0;
        this.name = str;
        this.label = str2;
        this.enabled = z;
        this.action = function1;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kinds 0 and 1 have their own branches; 2 and any other value reach the introBottomNav
        // branch.
        switch (kind) {
            case 0:
                // Each branch passes its own constant to E: 3457 here, 1 for the history screen
                // and 49 for the intro bar.
                int updateChangedFlags = j0.b_2.E(3457);
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) action;
                v0.n_2 modifier = state;
                AccountScreenKt.EditField((String) name, (String) label, enabled, function1, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = j0.b_2.E(1);
                ScreenOpener screenOpener = (ScreenOpener) label;
                v0.n_2 modifier2 = state;
                // Kind 1 casts name to Function0 and action to DashboardViewModel.
                DashboardViewModel dashboardViewModel = (DashboardViewModel) action;
                HistoryComposables.renderHistoryScreen(enabled, (Function0) name, screenOpener, modifier2, dashboardViewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = j0.b_2.E(49);
                v0.n_2 modifier3 = state;
                IntroViewModel introViewModel = (IntroViewModel) action;
                // This branch reads name as an Integer and label as a Function0, and passes
                // enabled first.
                IntroComposables.introBottomNav(enabled, (Integer) name, (Function0) label, modifier3, introViewModel, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * action receives the view model, which invoke casts to DashboardViewModel or IntroViewModel
     * depending on kind.
     */
    public ParamLambda(boolean z, Object obj, Function0 function0, v0.n_2 modifier, androidx.lifecycle.ViewModel viewModel, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.name = obj;
        this.label = function0;
        this.state = modifier;
        this.action = viewModel;
    }
}
