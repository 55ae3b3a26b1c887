/*
 * Function2 that, given a Composer, calls BarometerFallbackBlock.SearchField again with the saved
 * text, callback, modifier, level, flags, alpha and color.
 */
package app.search.compose;

import barometer.BarometerFallbackBlock;
import androidx.compose.runtime.Composer;

public final class SearchFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final v0.q_2 modifier;
    public final LevelNotification level;
    public final boolean enabled;
    public final boolean selected;
    public final float alpha;
    public final C0.u color;
    public final int changedBits;
    public final int defaultBits;

    public SearchFieldLambda(String text, kotlin.jvm.functions.Function0 onClick, v0.q_2 modifier, LevelNotification level, boolean enabled, boolean selected, float alpha, C0.u color, int changedBits, int defaultBits) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.level = level;
        this.enabled = enabled;
        this.selected = selected;
        this.alpha = alpha;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The saved changed bits get bit 0 forced on and pass through
        // j0.b_2.E, while defaultBits is passed unchanged, so the defaulted parameters stay the
        // same on every call.
        BarometerFallbackBlock.SearchField(this.text, this.onClick, this.modifier, this.level, this.enabled, this.selected, this.alpha, this.color, composer, j0.b_2.E(this.changedBits | 1), this.defaultBits);
        return Bb.D_2.a;
    }
}
