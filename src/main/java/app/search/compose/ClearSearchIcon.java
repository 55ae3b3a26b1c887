/*
 * Singleton composable body that draws SearchIcons.clearSearchIcon through s2_2.b, with a value
 * read from R.string.clear_search as its second argument, unless the composer lets it skip.
 */
package app.search.compose;

import com.quanoria.android.apps.webcam.coredesignsystem.R;

import app.barometer.ui.s2_2;

import icons.SearchIcons;
import androidx.compose.runtime.Composer;

public final class ClearSearchIcon implements kotlin.jvm.functions.Function2 {
    public static final ClearSearchIcon INSTANCE = new ClearSearchIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the changed int equal 2 and the
        // composer reports skipping; any other value draws the icon.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            I0.f_2 icon = SearchIcons.clearSearchIcon;
            s2_2.b(icon, com.facebook.appevents.m_2.Y(R.string.clear_search, composer), null, C0.u.e, composer, 3078, 4);
        }
        return Bb.D_2.a;
    }
}
