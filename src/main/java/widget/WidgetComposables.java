package widget;

import app.deleterange.ComposeRestartAction;

import app.support.util.AppHelpers;

import app.weather.WeatherUiState;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tracker.featurewidget.R;

import j0.m0_2;

/**
 * Composable helpers for the widget. Each one computes dirty bits, may skip, and registers a
 * restart action.
 */
public abstract class WidgetComposables {
    public static final void renderWidgetPreview(Bb.m_2 pair, boolean firstOption, boolean secondOption, Context context, g2.p_2 modifier, j0.o_2 composer, int changed) {
        composer.a0(-1615420427);
        // Each parameter adds a bit pair, 4/2 for pair, 2048/1024 for context and 16384/8192 for
        // modifier, on top of the caller's changed.
        int dirty = (composer.g(pair) ? 4 : 2) | changed | (composer.i(context) ? 2048 : 1024) | (composer.g(modifier) ? 16384 : 8192);
        // 9363 is 8192|1024|128|16|2|1. A masked value of 9362 with B() true skips the body.
        if ((dirty & 9363) != 9362 || !composer.B()) {
            a.a_2.c(modifier, 1, 1, r0.d_2.e(-1378942401, new WidgetLabelColumn(context, firstOption, secondOption, pair), composer), composer, dirty >> 12 & 14 | 3072, 0);
        } else {
            composer.R();
        }

        m0_2 scope = composer.t();
        if (scope != null) {
            // The restart action receives the caller's changed flags rather than dirty.
            scope.d = new ComposeRestartAction(pair, firstOption, secondOption, context, modifier, changed);
        }
    }

    public static final void renderWidgetContent(WeatherUiState widgetState, g2.p_2 modifier, j0.o_2 composer, int changed) {
        composer.a0(1940966702);
        int dirty = (composer.i(widgetState) ? 4 : 2) | changed | (composer.g(modifier) ? 32 : 16);
        // 19 is 16|2|1, and 18 means neither widgetState nor modifier changed.
        if ((dirty & 19) != 18 || !composer.B()) {
            // dirty >> 3 & 14 moves modifier's bits (32 or 16) into the first slot (4 or 2) for
            // the callee.
            com.facebook.appevents.g_2.m(modifier, 1, 0, r0.d_2.e(709945746, new WidgetRowContent(widgetState, 3), composer), composer, dirty >> 3 & 14 | 3072, 4);
        } else {
            composer.R();
        }

        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new WidgetCallback(widgetState, changed, 0, modifier);
        }
    }

    public static final void renderWidgetBackground(WeatherUiState widgetState, Context context, Pb.a_2 fallback, Pb.a_2 content, j0.o_2 composer, int changed) {
        composer.a0(1496826553);
        int dirty = changed | (composer.i(widgetState) ? 4 : 2) | (composer.i(context) ? 32 : 16) | (composer.i(fallback) ? 256 : 128) | (composer.i(content) ? 2048 : 1024);
        // 1171 is 1024|128|16|2|1, and 1170 means all four parameters are unchanged.
        if ((dirty & 1171) != 1170 || !composer.B()) {
            long size = ((r1.h_2) composer.k(g2.j_2.a)).a;
            g2.p_2 fillModifier = com.facebook.appevents.j_2.n(g2.n_2.a);
            // Uses the dark drawable only when isDarkMode is true.
            int background = isDarkMode(composer) ? R.drawable.widget_background_dark : R.drawable.widget_background;
            AppHelpers.ContentContainer(android.support.v4.media.session.a_2.e(fillModifier, new g2.a_2(background), null, 6), null, r0.d_2.e(-696553829, new WidgetBackgroundContent(content, widgetState, size, context, fallback), composer), composer, 384, 2);
        } else {
            composer.R();
        }

        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new WidgetComposeAction(widgetState, context, fallback, content, changed, 0);
        }
    }

    public static final boolean isTabletLayout(j0.o_2 composer) {
        composer.Y(2065160447);
        Context context = (Context) composer.k(g2.j_2.b);
        // is_tablet is read from resources, so the result follows the device configuration
        // qualifiers.
        boolean z = context.getResources().getBoolean(R.bool.is_tablet);
        String s = "======== widget is tab " + z;
        System.out.println(s);
        composer.p(false);
        return z;
    }

    public static final boolean isDarkMode(j0.o_2 composer) {
        composer.Y(-1007751140);
        Context context = (Context) composer.k(g2.j_2.b);
        Resources resources = context.getResources();
        Configuration configuration = resources == null ? null : resources.getConfiguration();
        // night bits of uiMode: 0x20 is night, 0x10 is not night
        Integer nightMode = configuration == null ? null : configuration.uiMode & 0x30;
        // Only the night value returns true. Not-night, an undefined night mode and a missing
        // configuration all return false.
        if (nightMode != null && nightMode == 0x20) {
            composer.p(false);
            return true;
        }

        if (nightMode != null && nightMode == 16) {
            composer.p(false);
            return false;
        }

        if (nightMode != null) {
            composer.p(false);
            return false;
        }

        composer.p(false);
        return false;
    }
}
