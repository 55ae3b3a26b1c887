/*
 * Function2 that, given a Composer, calls D1_2.D again with the saved text, icon, modifier, item
 * list, colors and both callbacks.
 */
package app.search.compose;

import com.google.android.gms.internal.measurement.D1_2;

import androidx.compose.material3.TextFieldColors;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class SearchResultsLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final I0.f_2 icon;
    public final v0.q_2 modifier;
    public final List items;
    public final TextFieldColors colors;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int changedBits;
    public final int defaultBits;

    public SearchResultsLambda(String text, I0.f_2 icon, v0.q_2 modifier, List items, TextFieldColors colors, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onConfirm, int changedBits, int defaultBits) {
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.items = items;
        this.colors = colors;
        this.onClear = onClear;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The saved changed bits get bit 0 forced on and pass through
        // j0.b_2.E, while defaultBits is passed as stored, so the same parameters take their
        // defaults on every call.
        D1_2.D(this.text, this.icon, this.modifier, this.items, this.colors, this.onClear, this.onConfirm, composer, j0.b_2.E(this.changedBits | 1), this.defaultBits);
        return Bb.D_2.a;
    }
}
