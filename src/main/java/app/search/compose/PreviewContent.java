/*
 * Four singleton composable bodies selected by the caller field: 0 draws SearchIcons.searchIcon, 1
 * draws SearchIcons.clearIcon, 2 passes an empty string to x5_2.b, and 3 or any other value draws
 * nothing. SearchPreviews wraps each of them in a composable lambda.
 */
package app.search.compose;

import app.barometer.ui.s2_2;
import app.barometer.ui.x5_2;

import icons.SearchIcons;
import androidx.compose.runtime.Composer;

public final class PreviewContent implements kotlin.jvm.functions.Function2 {
    public static final PreviewContent TextVariant;
    public static final PreviewContent IconVariant;
    public static final PreviewContent ClearVariant;
    public static final PreviewContent EmptyVariant;
    public final int caller;

    static {
        // TextVariant is case 0, IconVariant case 1, ClearVariant case 2 and EmptyVariant case 3,
        // so ClearVariant is the x5_2.b case rather than an icon.
        PreviewContent previewContent = new PreviewContent(0);
        TextVariant = previewContent;
        PreviewContent previewContent2 = new PreviewContent(1);
        IconVariant = previewContent2;
        PreviewContent previewContent3 = new PreviewContent(2);
        ClearVariant = previewContent3;
        PreviewContent previewContent4 = new PreviewContent(3);
        EmptyVariant = previewContent4;
    }

    public PreviewContent(int caller) {
        this.caller = caller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch uses the same skip test: low two changed bits equal 2 and the composer
        // skipping.
        switch (this.caller) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        I0.f_2 icon = SearchIcons.searchIcon;
                        // The search icon receives an empty string as its second argument, while
                        // case 1 passes null in that position.
                        s2_2.b(icon, "", null, C0.u.e, composer, 3126, 4);
                    }
                    return Bb.D_2.a;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        I0.f_2 icon = SearchIcons.clearIcon;
                        s2_2.b(icon, null, null, C0.u.e, composer, 3126, 4);
                    }
                    return Bb.D_2.a;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        x5_2.b("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Bb.D_2.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Case 3 only honours the skip request and never emits anything, so it leaves
                    // its slot blank.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Bb.D_2.a;
                }
        }
    }
}
