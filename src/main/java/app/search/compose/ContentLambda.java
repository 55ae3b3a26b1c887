/*
 * Function2 that calls one of two composables again with its saved modifier, content and changed
 * bits. GradientBackgroundKt.TextIconRow registers it through updateScope with variant 0, so
 * recomposing that scope calls TextIconRow again.
 */
package app.search.compose;

import com.google.android.gms.internal.measurement.x1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int primitive;
    public final v0.q_2 modifier;
    public final ComposableLambda content;
    public final int changedBits;

    public ContentLambda(v0.q_2 modifier, ComposableLambda content, int changed, int variant) {
        this.primitive = variant;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.primitive;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // The incoming int is ignored; the saved changed bits, with bit 0 forced on, pass
                // through j0.b_2.E.
                GradientBackgroundKt.TextIconRow(j0.b_2.E(this.changedBits | 1), composer, this.content, this.modifier);
                break;
            // Any variant other than 0 goes to x1_2.a with the same arguments in the same order.
            default:
                x1_2.a(j0.b_2.E(this.changedBits | 1), composer, this.content, this.modifier);
                break;
        }
        return Bb.D_2.a;
    }
}
