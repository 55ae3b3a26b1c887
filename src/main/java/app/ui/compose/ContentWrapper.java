/*
 * A Compose content function that, when invoked with a Composer, draws
 * IntroComposables.AlternateContent for variant 0 and IntroComposables.Content for any other
 * variant, passing the stored label, width and modifier.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import v0.q_2;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final Integer label;
    public final int width;
    public final q_2 modifier;
    public final int changed;
    public final int variant;

    public ContentWrapper(Integer label, int width, q_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.width = width;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object c, Object changedFlags) {
        // The incoming flags argument is only checked to be a non-null Integer, because getClass
        // throws on null; its value is not used, and the stored changed is used instead.
        Composer composer = (Composer) c;
        ((Integer) changedFlags).getClass();
        // Bit 0 of the change flags forces the content to recompose
        switch (variant) {
            default:
                // Example: a stored changed of 6 gives 6 | 1 = 7; an odd value such as 7 is
                // unchanged.
                IntroComposables.Content(this.label, this.width, this.modifier, composer, j0.b_2.E(this.changed | 1));
                break;
            case 0:
                IntroComposables.AlternateContent(this.label, this.width, this.modifier, composer, j0.b_2.E(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
