/*
 * Holds the arguments of one renderWidgetPreview call so that the same call can be run again on a
 * restart. invoke takes the composer as its first argument and ignores the second. It passes the
 * stored values unchanged, and the stored changed flags ORed with 1 go through j0.b_2.E. Its
 * fields are final, so each restart repeats exactly the captured call.
 */
package app.deleterange;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;

import widget.WidgetComposables;

/**
 * Restart of WidgetComposables.renderWidgetPreview with the arguments of its last call.
 */
public final class ComposeRestartAction implements kotlin.jvm.functions.Function2 {
    public final kotlin.Pair pair;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Context context;
    public final GlanceModifier modifier;
    public final int changed;

    public ComposeRestartAction(kotlin.Pair pair, boolean firstOption, boolean secondOption, Context context, GlanceModifier modifier, int changed) {
        this.pair = pair;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.context = context;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetComposables.renderWidgetPreview(this.pair, this.firstOption, this.secondOption, this.context, this.modifier, (Composer) obj, j0.b_2.E(this.changed | 1));
        return Bb.D_2.a;
    }
}
