/*
 * Composable body that draws the first element of a Pair, through s2_2.b for variant 0 and s2_2.a
 * for any other variant, unless the composer lets it skip.
 */
package app.search.compose;

import app.barometer.ui.s2_2;
import androidx.compose.runtime.Composer;

public final class DualTextLambda implements kotlin.jvm.functions.Function2 {
    public final int defaultBits;
    public final kotlin.Pair uiState;

    public DualTextLambda(kotlin.Pair pair, int variant) {
        this.defaultBits = variant;
        this.uiState = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int changed = ((Number) obj2).intValue();
        switch (this.defaultBits) {
            case 0:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The first element is cast to I0.f_2 here and to H0.c_2 in the other branch,
                    // so a Pair holding the other type fails with ClassCastException; the second
                    // element is never read.
                    s2_2.b((I0.f_2) this.uiState.getFirst(), null, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    s2_2.a((H0.c_2) this.uiState.getFirst(), null, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Bb.D_2.a;
        }
        return Bb.D_2.a;
    }
}
