/*
 * Stores five arguments and an integer for one of five Composer-taking calls, then replays the
 * chosen call when invoked. $$default picks the target, and each branch casts the five Object
 * slots to the types its callee needs. Every branch passes $$changed with its lowest bit set,
 * through E, as the final argument. Three constructors fill the slots in different orders, so the
 * constructor that built an instance decides what each slot holds.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.auth.register.RequestData;
import app.deleterange.HistoryComposables;
import app.navigation.ScreenOpener;
import app.settings4.SettingsScreensKt;
import app.ui.model.BarometricDataUI;
import app.barometer.ui.C2_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import app.barometer.ui.m3_2;
import androidx.compose.material3.Shapes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambda;

public final class CompositionLambda implements Function2 {
    /**
     * Every branch ORs 1 into this value before passing it to E, so 6 becomes 7 and 7 stays 7.
     */
    public final int $$changed;
    public final Object $modifier;
    public final Object $onPublish;
    public final Object $onSignIn;
    public final Object $onSignOut;
    public final Object $state;
    // Selects which composable this restart lambda re-invokes
    public final int $$default;

    /**
     * Typed constructor: fills $state, $onSignIn, $onSignOut, $onPublish and $modifier in argument
     * order, then sets $$changed and $$default.
     */
    public CompositionLambda(Object state, Function0 onSignIn, Function2 onSignOut, Function0 onPublish, v0.q_2 modifier, int i, int i2) {
        this.$state = state;
        this.$onSignIn = onSignIn;
        this.$onSignOut = onSignOut;
        this.$onPublish = onPublish;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch ($$default) {
            case 0:
                // Case 0 reads the slots in the layout of the typed constructor: $onSignIn and
                // $onPublish as Function0, and $onSignOut as Function2.
                int updateChangedFlags = j0.b_2.E(this.$$changed | 1);
                Function0 onPublish = (Function0) this.$onPublish;
                v0.n_2 modifier2 = (v0.n_2) this.$modifier;
                AccountScreenKt.AccountStateContent((AccountState) this.$state, (Function0) this.$onSignIn, (Function2) this.$onSignOut, onPublish, modifier2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = j0.b_2.E(this.$$changed | 1);
                RequestData requestData = (RequestData) this.$state;
                // Here $onPublish is passed in the fourth position, as a second Function0 after
                // $onSignIn.
                Function0 onSignIn2 = (Function0) this.$onPublish;
                v0.q_2 modifier3 = (v0.q_2) this.$modifier;
                AccountScreenKt.AccountContent(requestData, (Function0) this.$onSignIn, (Function2) this.$onSignOut, onSignIn2, modifier3, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = j0.b_2.E(this.$$changed | 1);
                kotlin.jvm.functions.Function1 onSignOut = (kotlin.jvm.functions.Function1) this.$onSignOut;
                v0.q_2 modifier4 = (v0.q_2) this.$modifier;
                // Case 2 casts $onSignIn, $onPublish and $onSignOut all to Function1 and passes
                // them in that order.
                HistoryComposables.renderItemMenu((BarometricDataUI) this.$state, (kotlin.jvm.functions.Function1) this.$onSignIn, (kotlin.jvm.functions.Function1) this.$onPublish, onSignOut, modifier4, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = j0.b_2.E(this.$$changed | 1);
                // Case 3 reorders the slots: $modifier holds the content lambda and is passed
                // last, and $onPublish (Shapes) comes before $onSignOut (Typography).
                ComposableLambda content = (ComposableLambda) this.$modifier;
                C2_2.a((ColorScheme) this.$state, (m3_2) this.$onSignIn, (Shapes) this.$onPublish, (Typography) this.$onSignOut, content, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = j0.b_2.E(this.$$changed | 1);
                // Default branch: handles code 4, which the List-taking constructor sets, and any
                // other unmatched value.
                ScreenOpener screenOpener = (ScreenOpener) this.$onSignOut;
                Function0 function0 = (Function0) this.$onSignIn;
                v0.n_2 modifier5 = (v0.n_2) this.$modifier;
                SettingsScreensKt.AutoSaveSection((List) this.$state, (kotlin.jvm.functions.Function1) this.$onPublish, screenOpener, function0, modifier5, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic constructor: the third argument goes to $onPublish and the fourth to $onSignOut.
     * That is the reverse of the typed constructor, so arguments must be ordered for this
     * constructor specifically.
     */
    public CompositionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.$$default = i2;
        this.$state = obj;
        this.$onSignIn = obj2;
        this.$onPublish = obj3;
        this.$onSignOut = obj4;
        this.$modifier = obj5;
        this.$$changed = i;
    }

    /**
     * Builds the default case: function1 lands in $onPublish and screenOpener lands in $onSignOut,
     * which is where the default branch reads them.
     */
    public CompositionLambda(List list, kotlin.jvm.functions.Function1 function1, ScreenOpener screenOpener, Function0 function0, v0.n_2 modifier, int i) {
        this.$$default = 4;
        this.$state = list;
        this.$onPublish = function1;
        this.$onSignOut = screenOpener;
        this.$onSignIn = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
