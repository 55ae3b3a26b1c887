/*
 * Function2 that, given a Composer, calls D1_2.E again with the saved text, icon, modifier,
 * painter, items, colors and both callbacks.
 */
package app.search.compose;

import com.google.android.gms.internal.measurement.D1_2;

import androidx.compose.material3.TextFieldColors;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class SearchBarLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final I0.f_2 icon;
    public final v0.n_2 modifier;
    public final H0.c_2 painter;
    public final ArrayList items;
    public final TextFieldColors colors;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int changedFlags;
    public final int defaults;

    /**
     * The ninth argument is not stored; only the second changed value and the defaults mask are
     * kept.
     */
    public SearchBarLambda(String text, I0.f_2 icon, v0.n_2 modifier, H0.c_2 painter, ArrayList items, TextFieldColors colors, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onConfirm, int changed, int changed1, int defaults) {
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.painter = painter;
        this.items = items;
        this.colors = colors;
        this.onClear = onClear;
        this.onConfirm = onConfirm;
        this.changedFlags = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored and the first changed value is always j0.b_2.E(385). The
        // saved value goes through j0.b_2.E without bit 0 being forced on, unlike the other
        // lambdas in this package.
        int changed = j0.b_2.E(385);
        int changed1 = j0.b_2.E(this.changedFlags);
        D1_2.E(this.text, this.icon, this.modifier, this.painter, this.items, this.colors, this.onClear, this.onConfirm, composer, changed, changed1, this.defaults);
        return Bb.D_2.a;
    }
}
