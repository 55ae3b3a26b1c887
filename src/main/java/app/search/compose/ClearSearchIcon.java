package app.search.compose;

import com.quanoria.android.apps.webcam.coredesignsystem.R;

import app.barometer.ui.s2_2;

import icons.SearchIcons;

/**
 * Shared instance; the description comes from the clear_search string resource.
 */
public final class ClearSearchIcon implements Pb.e_2 {
    public static final ClearSearchIcon INSTANCE = new ClearSearchIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j0.o_2 composer = (j0.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            I0.f_2 icon = SearchIcons.clearSearchIcon;
            // Flags 3078 go with a non-null description and a fixed color.
            s2_2.b(icon, com.facebook.appevents.m_2.Y(R.string.clear_search, composer), null, C0.u.e, composer, 3078, 4);
        }
        return Bb.D_2.a;
    }
}
