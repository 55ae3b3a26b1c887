/*
 * Function2 that, given a Composer, calls BarometerFallbackBlock.SearchFieldContent again with the
 * saved text, index, click callback, modifier and level.
 */
package app.search.compose;

import barometer.BarometerFallbackBlock;
import androidx.compose.runtime.Composer;

public final class SearchFieldContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final v0.q_2 modifier;
    public final LevelNotification level;
    public final int changedBits;

    public SearchFieldContentLambda(String text, int index, kotlin.jvm.functions.Function0 onClick, v0.q_2 modifier, LevelNotification level, int changedBits) {
        this.text = text;
        this.index = index;
        this.onClick = onClick;
        this.modifier = modifier;
        this.level = level;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The saved changed bits, with bit 0 forced on, pass through
        // j0.b_2.E, so the call is always made with that flag set.
        BarometerFallbackBlock.SearchFieldContent(this.text, this.index, this.onClick, this.modifier, this.level, composer, j0.b_2.E(this.changedBits | 1));
        return Bb.D_2.a;
    }
}
