/*
 * Composable body that draws a stored I0.f_2 through s2_2.b with fixed remaining arguments,
 * skipping when the low two changed bits equal 2 and the composer is skipping.
 */
package app.search.compose;

import app.barometer.ui.s2_2;
import androidx.compose.runtime.Composer;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final I0.f_2 painter;

    public IconLambda(I0.f_2 imageVector, int variant) {
        this.variant = variant;
        this.painter = imageVector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches run identical code. OptionalIconLambda creates instances with variant 0
        // and variant 1, so the value only tells those instances apart.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        s2_2.b(this.painter, null, null, 0L, composer, 0, 12);
                    }
                    return Bb.D_2.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        s2_2.b(this.painter, null, null, 0L, composer, 0, 12);
                    }
                    return Bb.D_2.a;
                }
        }
    }
}
