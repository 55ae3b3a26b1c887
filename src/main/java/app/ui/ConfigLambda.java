/*
 * Holds the arguments of one of two Composer-taking calls, RegisterFields or S3.b, and replays it
 * when invoked. Each constructor fixes $$default to 0 or 1 and fills the same nine fields with
 * different meanings. invoke's branches read the fields back in the layout that the matching
 * constructor wrote.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.barometer.ui.Q3;
import app.barometer.ui.S3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ConfigLambda implements Function2 {
    public final Object $emailTouched;
    public final boolean $firstNameTouched;
    public final boolean $lastNameTouched;
    public final Object $state;
    public final v0.q_2 $theme;
    public final Object $titleText;
    public final int $$changed;
    public final Object $subtitleText;
    public final boolean $emailEnabled;
    // Selects which composable this restart lambda re-invokes
    public final int $$default;

    /**
     * Case 0 layout: the three strings go to $titleText, $emailTouched and $subtitleText; the
     * three booleans go to $firstNameTouched, $lastNameTouched and $emailEnabled; the modifier
     * goes to $theme.
     */
    public ConfigLambda(String str, String str2, String str3, boolean z, boolean z2, boolean z3, RegisterState registerState, v0.q_2 modifier, int i) {
        this.$$default = 0;
        this.$titleText = str;
        this.$emailTouched = str2;
        this.$subtitleText = str3;
        this.$firstNameTouched = z;
        this.$lastNameTouched = z2;
        this.$emailEnabled = z3;
        this.$state = registerState;
        this.$theme = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.$$default) {
            case 0:
                // $$changed | 1 forces the low bit on before E, so 0 becomes 1.
                int updateChangedFlags = j0.b_2.E(this.$$changed | 1);
                RegisterState registerState = (RegisterState) this.$state;
                v0.q_2 modifier = this.$theme;
                RegisterScreenKt.RegisterFields((String) this.$titleText, (String) this.$emailTouched, (String) this.$subtitleText, this.$firstNameTouched, this.$lastNameTouched, this.$emailEnabled, registerState, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = j0.b_2.E(this.$$changed | 1);
                // Default branch, reached through the second constructor. $state holds the colors,
                // $titleText holds a Function0, and $emailTouched and $subtitleText hold the icon
                // and label lambdas.
                Q3 colors = (Q3) this.$state;
                // The booleans are interleaved with the other arguments: $firstNameTouched goes
                // first, $lastNameTouched fifth and $emailEnabled seventh.
                S3.b(this.$firstNameTouched, (Function0) this.$titleText, (ComposableLambda) this.$emailTouched, this.$theme, this.$lastNameTouched, (ComposableLambda) this.$subtitleText, this.$emailEnabled, colors, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets code 1, which invoke handles in its default branch. The argument order here matches the
     * call order in that branch.
     */
    public ConfigLambda(boolean z, Function0 function0, ComposableLambda icon, v0.q_2 modifier, boolean z2, ComposableLambda label, boolean z3, Q3 colors, int i) {
        this.$$default = 1;
        this.$firstNameTouched = z;
        this.$titleText = function0;
        this.$emailTouched = icon;
        this.$theme = modifier;
        this.$lastNameTouched = z2;
        this.$subtitleText = label;
        this.$emailEnabled = z3;
        this.$state = colors;
        this.$$changed = i;
    }
}
