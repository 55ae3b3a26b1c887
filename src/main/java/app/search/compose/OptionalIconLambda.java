/*
 * Composable body that, when an icon vector is present, wraps it in an IconLambda composable and
 * passes that, with the click callback, to f0.v_2.f. With a null vector it emits nothing. The
 * changedBits field selects one of two branches, which differ only in group key and IconLambda
 * variant.
 */
package app.search.compose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class OptionalIconLambda implements kotlin.jvm.functions.Function2 {
    public final int changedBits;
    public final I0.f_2 painter;
    public final kotlin.jvm.functions.Function0 onClick;

    public OptionalIconLambda(I0.f_2 imageVector, kotlin.jvm.functions.Function0 onClick, int variant) {
        this.changedBits = variant;
        this.painter = imageVector;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changedBits) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    // Drawing happens unless the low two changed bits equal 2 while the composer
                    // is skipping, in which case the group is skipped.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        I0.f_2 imageVector = this.painter;
                        // A null vector leaves the slot empty, and onClick is then never handed to
                        // f0.v_2.f.
                        if (imageVector != null) {
                            ComposableLambda iconContent = r0.d_2.e(1727719825, new IconLambda(imageVector, 0), composer);
                            f0.v_2.f(this.onClick, null, false, null, null, iconContent, composer, 1572864, 62);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Bb.D_2.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        I0.f_2 imageVector = this.painter;
                        if (imageVector != null) {
                            // The key and IconLambda variant 1 differ from branch 0, so the two
                            // branches produce separately keyed content.
                            ComposableLambda iconContent = r0.d_2.e(-668506599, new IconLambda(imageVector, 1), composer);
                            f0.v_2.f(this.onClick, null, false, null, null, iconContent, composer, 1572864, 62);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Bb.D_2.a;
                }
        }
    }
}
