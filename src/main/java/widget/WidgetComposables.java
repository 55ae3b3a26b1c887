/*
 * Glance composables that render the barometer widget's preview, content row and background, plus
 * two helpers that read the current configuration. Each render function opens a restart group,
 * computes a dirty mask from which arguments changed, and then either draws or skips. After
 * endRestartGroup it registers a lambda that re-runs the same call with the same arguments.
 * renderWidgetBackground picks a light or dark drawable through isDarkMode and hands the real
 * content to WidgetBackgroundContent.
 */
package widget;

import app.deleterange.ComposeRestartAction;

import app.support.util.AppHelpers;

import widget.model.WeatherUiState;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tracker.featurewidget.R;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public abstract class WidgetComposables {
    public static final void renderWidgetPreview(kotlin.Pair pair, boolean firstOption, boolean secondOption, Context context, androidx.glance.GlanceModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1615420427);
        // Each tracked argument sets its high bit when changed and its low bit otherwise;
        // firstOption and secondOption are not checked here, so only the caller's changed bits
        // cover them.
        int dirty = (composer.changed(pair) ? 4 : 2) | changed | (composer.changedInstance(context) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        // 9363 masks bits 1, 2, 16, 128, 1024 and 8192, and 9362 is the all-unchanged pattern. If
        // context differs, 2048 is set and 1024 cleared, so the test fails and the body runs.
        if ((dirty & 9363) != 9362 || !composer.getSkipping()) {
            // Shifting by 12 and masking with 14 moves the modifier's bits into the first slot: a
            // changed modifier gives 16384 >> 12 = 4.
            a.a_2.c(modifier, 1, 1, r0.d_2.e(-1378942401, new WidgetLabelColumn(context, firstOption, secondOption, pair), composer), composer, dirty >> 12 & 14 | 3072, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRestartAction(pair, firstOption, secondOption, context, modifier, changed));
        }
    }

    public static final void renderWidgetContent(WeatherUiState widgetState, androidx.glance.GlanceModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1940966702);
        int dirty = (composer.changedInstance(widgetState) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        // 19 keeps bits 1, 2 and 16; the value 18 means state and modifier are both unchanged.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            com.facebook.appevents.g_2.m(modifier, 1, 0, r0.d_2.e(709945746, new WidgetRowContent(widgetState, 3), composer), composer, dirty >> 3 & 14 | 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { renderWidgetContent(widgetState, modifier, (Composer) c, j0.b_2.E(changed | 1)); return Bb.D_2.a; });
        }
    }

    public static final void renderWidgetBackground(WeatherUiState widgetState, Context context, kotlin.jvm.functions.Function0 fallback, kotlin.jvm.functions.Function0 content, Composer composer, int changed) {
        composer.startRestartGroup(1496826553);
        int dirty = changed | (composer.changedInstance(widgetState) ? 4 : 2) | (composer.changedInstance(context) ? 32 : 16) | (composer.changedInstance(fallback) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            // Read from composition local g2.j_2.a and passed on as WidgetBackgroundContent's
            // updateTime.
            long size = r1.H_2Kt.a(composer.consume(g2.j_2.a));
            androidx.glance.GlanceModifier fillModifier = com.facebook.appevents.j_2.n(g2.n_2.a);
            int background = isDarkMode(composer) ? R.drawable.widget_background_dark : R.drawable.widget_background;
            AppHelpers.ContentContainer(android.support.v4.media.session.a_2.e(fillModifier, new androidx.glance.AndroidResourceImageProvider(background), null, 6), null, r0.d_2.e(-696553829, new WidgetBackgroundContent(content, widgetState, size, context, fallback), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { renderWidgetBackground(widgetState, context, fallback, content, (Composer) c, j0.b_2.E(changed | 1)); return Bb.D_2.a; });
        }
    }

    public static final boolean isTabletLayout(Composer composer) {
        composer.startReplaceGroup(2065160447);
        Context context = (Context) composer.consume(g2.j_2.b);
        // Reads the is_tablet resource flag and prints it to standard output on every call.
        boolean z = context.getResources().getBoolean(R.bool.is_tablet);
        String s = "======== widget is tab " + z;
        System.out.println(s);
        composer.endReplaceGroup();
        return z;
    }

    public static final boolean isDarkMode(Composer composer) {
        composer.startReplaceGroup(-1007751140);
        Context context = (Context) composer.consume(g2.j_2.b);
        Resources resources = context.getResources();
        Configuration configuration = resources == null ? null : resources.getConfiguration();
        // night bits of uiMode: 0x20 is night, 0x10 is not night
        Integer nightMode = configuration == null ? null : configuration.uiMode & 0x30;
        // Only a night value of 0x20 yields true; not-night, other values and a missing
        // configuration all return false. Every path ends the replace group before returning.
        if (nightMode != null && nightMode == 0x20) {
            composer.endReplaceGroup();
            return true;
        }

        if (nightMode != null && nightMode == 16) {
            composer.endReplaceGroup();
            return false;
        }

        if (nightMode != null) {
            composer.endReplaceGroup();
            return false;
        }

        composer.endReplaceGroup();
        return false;
    }
}
