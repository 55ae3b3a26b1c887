/*
 * Draws content over a gradient. GradientBackground resolves its two colors from theme resources
 * when defaults apply, keeps them in MutableState and hands a DateRangeContent body to
 * TextIconRow. TextIconRow places that body on e5_2.a with color and elevation from
 * SearchStyles.LocalSearchStyle. Both composables re-register through ContentLambda or
 * GradientBackgroundLambda, and createLinearGradient builds a C0.E_2 from a packed size and two
 * colors.
 */
package app.search.compose;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks.DateRangeContent;

import com.quanoria.android.apps.webcam.coredesignsystem.R;

import app.barometer.ui.e5_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.List;

import theme.SearchStyle;
import theme.SearchStyles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class GradientBackgroundKt {
    public static final void TextIconRow(int changed, Composer composer, ComposableLambda content, v0.q_2 modifier) {
        composer.startRestartGroup(1560316245);
        int dirty;
        // The modifier is compared only when the caller left bits 1-2 clear, adding 4 if it
        // changed or 2 if not; content is handled the same way with 32 or 16 when bits 4-5 are
        // clear.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed = 0 with an unchanged modifier and content gives dirty 2|16 = 18, and
        // 18 & 0x13 = 18, so the body is skipped; a changed modifier gives 20 & 0x13 = 16, and the
        // body is drawn.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(content) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localSearchStyle = SearchStyles.LocalSearchStyle;
            long color = ((SearchStyle) composer.consume(localSearchStyle)).color;
            float elevation = ((SearchStyle) composer.consume(localSearchStyle)).elevation;
            // A style color equal to C0.u.k becomes C0.u.j, and an elevation for which
            // r1.f_2.a(elevation, NaN) holds becomes 0.
            long surfaceColor = C0.u.c(color, C0.u.k) ? C0.u.j : color;
            float surfaceElevation = r1.f_2.a(elevation, Float.NaN) ? 0 : elevation;
            e5_2.a(modifier.g(androidx.compose.foundation.layout.c_2.c), null, surfaceColor, 0L, surfaceElevation, 0.0F, null,
                    r0.d_2.e(-1458089958, new f0.d_2(content, 13), composer), composer, 12582912, 106);
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ContentLambda(modifier, content, changed, 0));
        }
    }

    public static final void GradientBackground(v0.n_2 modifier, long topColor, long bottomColor, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1658848456);
        // The body is skipped only when changed has bit 10 set and bit 0 clear. OR-ing 0x96 forces
        // bits 1, 4 and 7, so changed = 0x400 masks to 0x492 = 1170.
        if (((changed | 0x96) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When this branch runs, it overwrites the modifier with v0.n_2.a and both colors with
            // the theme-resolved resource colors. The caller's values are kept only when bit 0 is
            // set and the defaults are still valid.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                modifier = v0.n_2.a;
                int colorGradientBackgroundTop = R.color.colorGradientBackgroundTop;
                ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.b;
                Context context = (Context) composer.consume(localContext);
                Resources resources = com.facebook.appevents.j_2.F(composer);
                Resources.Theme theme = context.getTheme();
                ThreadLocal threadLocal = G1.m_2.a;
                topColor = C0.M_2.c(resources.getColor(colorGradientBackgroundTop, theme));
                int colorGradientBackgroundBottom = R.color.colorGradientBackgroundBottom;
                Context context1 = (Context) composer.consume(localContext);
                bottomColor = C0.M_2.c(com.facebook.appevents.j_2.F(composer)
                        .getColor(colorGradientBackgroundBottom, context1.getTheme()));
            }
            composer.endDefaults();
            MutableState topColorState = j0.b_2.z(new C0.u(topColor), composer);
            MutableState bottomColorState = j0.b_2.z(new C0.u(bottomColor), composer);
            // 54 is 0x36, which sets bits 1-2 and 4-5, so TextIconRow compares neither argument.
            // Because 54 & 0x13 = 18, it skips whenever the composer is skipping.
            TextIconRow(54, composer, r0.d_2.e(-1310572389, new DateRangeContent(topColorState, bottomColorState, content, 5), composer), modifier);
        }
        // The values are captured after defaults, so the restart replays the resolved modifier and
        // colors.
        v0.n_2 modifier1 = modifier;
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new GradientBackgroundLambda(modifier1, topColor, bottomColor, content, changed));
        }
    }

    /**
     * Example: a 200 x 100 size gives offset = 100 * tan(315°), about -100, so start is (100 - 50,
     * 0) = (50, 0) and end is (100 + 50, 100) = (150, 100). That is a diagonal whose horizontal
     * span equals the height.
     */
    public static final C0.E_2 createLinearGradient(long size, long topColor, long bottomColor) {
        // The size and the offsets are packed as (x float bits << 32) | (y float bits).
        int heightBits = (int) (size & 0xffffffffL);
        float offset = Float.intBitsToFloat(heightBits) * (float) Math.tan((float) Math.toRadians(315.0));
        int widthBits = (int) (size >> 32);
        float width = Float.intBitsToFloat(widthBits);
        float divisor = 2;
        float halfOffset = offset / divisor;
        long start = (long) Float.floatToRawIntBits(width / divisor + halfOffset) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        float endX = Float.intBitsToFloat(widthBits) / divisor - halfOffset;
        float height = Float.intBitsToFloat(heightBits);
        long endXBits = Float.floatToRawIntBits(endX);
        long end = 0xffffffffL & Float.floatToRawIntBits(height) | endXBits << 32;
        // topColor is listed first, so it belongs to the start point at y 0.
        List colors = Cb.p_2.D(new C0.u[]{new C0.u(topColor), new C0.u(bottomColor)});
        return new C0.E_2(colors, start, end);
    }
}
