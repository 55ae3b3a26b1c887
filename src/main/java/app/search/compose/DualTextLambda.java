package app.search.compose;

import app.barometer.ui.s2_2;

/**
 * defaultBits holds the variant, not default flags.
 */
public final class DualTextLambda implements Pb.e_2 {
    public final int defaultBits;
    public final Bb.m_2 uiState;

    /**
     * pair.a is cast to I0.f_2 for variant 0 and to H0.c_2 otherwise, so a mismatched pair throws
     * ClassCastException at draw time.
     */
    public DualTextLambda(Bb.m_2 pair, int variant) {
        this.defaultBits = variant;
        this.uiState = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j0.o_2 composer = (j0.o_2) obj;
        final int changed = ((Number) obj2).intValue();
        switch (this.defaultBits) {
            case 0:
                if ((changed & 3) != 2 || !composer.B()) {
                    s2_2.b((I0.f_2) this.uiState.a, null, null, 0L, composer, 0, 12);
                } else {
                    composer.R();
                }
                break;
            default:
                if ((changed & 3) != 2 || !composer.B()) {
                    s2_2.a((H0.c_2) this.uiState.a, null, null, 0L, composer, 0, 12);
                } else {
                    composer.R();
                }
                return Bb.D_2.a;
        }
        return Bb.D_2.a;
    }
}
