/*
 * Composable body of the widget background: premium users get a clickable status section, and
 * everyone else gets a blurred image with the barometer block on top. It is a Function2 that
 * receives the Composer and a change bitmask. renderWidgetBackground builds it with the widget
 * state, a long time value, the context and two callbacks.
 */
package widget;

import app.billing.AdsPolicy;

import app.support.util.AppHelpers;

import widget.model.WeatherUiState;

import android.content.Context;

import com.tracker.featurewidget.R;
import androidx.compose.runtime.Composer;

public final class WidgetBackgroundContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final WeatherUiState widgetState;
    public final long updateTime;
    public final Context context;
    public final kotlin.jvm.functions.Function0 fallback;

    public WidgetBackgroundContent(kotlin.jvm.functions.Function0 content, WeatherUiState widgetState, long updateTime, Context context, kotlin.jvm.functions.Function0 fallback) {
        this.content = content;
        this.widgetState = widgetState;
        this.updateTime = updateTime;
        this.context = context;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body only when the low two bits of the change mask equal 2 and the
        // composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(626674100);
            // isPremium is checked once per branch, so exactly one of the two blocks renders in a
            // pass, provided the answer does not change in between.
            if (AdsPolicy.isPremium()) {
                composer.startReplaceGroup(5004770);
                kotlin.jvm.functions.Function0 action = this.content;
                boolean changed = composer.changed(action);
                Object remembered = composer.rememberedValue();
                // Rebuilds the id-0 DelegatingAction only when content changed or the slot still
                // holds j0.k_2.a, so the click handler keeps its identity across recompositions.
                if (changed || remembered == j0.k_2.a) {
                    remembered = new DelegatingAction(0, action);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceableGroup(-752811653);
                androidx.glance.action.ActionModifier clickable = new androidx.glance.action.ActionModifier(w3.f_2.g(onClick, composer, 1), 0);
                composer.endReplaceGroup();
                a.a_2.c(clickable, 0, 0, r0.d_2.e(-1984136852, new StatusSectionContent(this.widgetState, this.updateTime, this.context), composer), composer, 3072, 2);
            }
            // Closes the group opened before the premium check even when the premium block was
            // skipped, which keeps start and end calls balanced.
            composer.endReplaceGroup();
            if (!AdsPolicy.isPremium()) {
                int blurBackground = R.drawable.widget_blur_background;
                AppHelpers.ContentContainer(android.support.v4.media.session.a_2.e(com.facebook.appevents.j_2.n(g2.n_2.a), new androidx.glance.AndroidResourceImageProvider(blurBackground), null, 6), androidx.glance.layout.Alignment.Companion.getTopCenter(), r0.d_2.e(-1028406325, new BarometerFlowBlock(this.context, this.fallback), composer), composer, 384, 0);
            }
        }
        return Bb.D_2.a;
    }
}
