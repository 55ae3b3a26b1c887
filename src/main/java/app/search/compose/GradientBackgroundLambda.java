/*
 * Function2 registered by GradientBackground through updateScope; it calls GradientBackground
 * again with the saved modifier, colors and content.
 */
package app.search.compose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class GradientBackgroundLambda implements kotlin.jvm.functions.Function2 {
    public final v0.n_2 modifier;
    public final long topColor;
    public final long bottomColor;
    public final ComposableLambda content;

    /**
     * The changed argument is accepted but not stored. invoke ignores both it and the incoming int
     * and always passes j0.b_2.E(3073).
     */
    public GradientBackgroundLambda(v0.n_2 modifier, long topColor, long bottomColor, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        GradientBackgroundKt.GradientBackground(this.modifier, this.topColor, this.bottomColor, this.content, composer, j0.b_2.E(3073));
        return Bb.D_2.a;
    }
}
