/*
 * Function2 that, given a Composer, calls SearchFieldBlocks.SearchFieldBlock again with the saved
 * text, flags, click callback, modifier and the two r1.f_2 sizes.
 */
package app.search.compose;

import fields.SearchFieldBlocks;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final v0.q_2 modifier;
    public final boolean enabled;
    public final r1.f_2 width;
    public final r1.f_2 height;
    public final int changedBits;
    public final int defaultBits;

    public TextFieldLambda(String text, boolean selected, kotlin.jvm.functions.Function0 onClick, v0.q_2 modifier, boolean enabled, r1.f_2 width, r1.f_2 height, int changedBits, int defaultBits) {
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The saved changed bits get bit 0 forced on and pass through
        // j0.b_2.E, and defaultBits goes through unchanged, so the stored width and height may be
        // replaced by the callee's defaults if their bits are set.
        SearchFieldBlocks.SearchFieldBlock(this.text, this.selected, this.onClick, this.modifier, this.enabled, this.width, this.height, composer, j0.b_2.E(this.changedBits | 1), this.defaultBits);
        return Bb.D_2.a;
    }
}
