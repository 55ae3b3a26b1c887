package app.search.compose;

/**
 * changedBits holds the variant passed to the constructor, not composition flags.
 */
public final class OptionalIconLambda implements Pb.e_2 {
    public final int changedBits;
    public final I0.f_2 painter;
    public final Pb.a_2 onClick;

    public OptionalIconLambda(I0.f_2 imageVector, Pb.a_2 onClick, int variant) {
        this.changedBits = variant;
        this.painter = imageVector;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changedBits) {
            case 0:
                {
                    j0.o_2 composer = (j0.o_2) obj;
                    int changed = ((Number) obj2).intValue();
                    // The inverse of the usual test: drawing happens unless the low two bits are 2
                    // and composer.B() is true.
                    if ((changed & 3) != 2 || !composer.B()) {
                        I0.f_2 imageVector = this.painter;
                        // A null painter draws nothing and leaves onClick unattached.
                        if (imageVector != null) {
                            // Variant 0 and the default differ only in the key given to r0.d_2.e
                            // and the IconLambda variant.
                            r0.c_2 iconContent = r0.d_2.e(1727719825, new IconLambda(imageVector, 0), composer);
                            f0.v_2.f(this.onClick, null, false, null, null, iconContent, composer, 1572864, 62);
                        }
                    } else {
                        composer.R();
                    }
                    return Bb.D_2.a;
                }
            default:
                {
                    j0.o_2 composer = (j0.o_2) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) != 2 || !composer.B()) {
                        I0.f_2 imageVector = this.painter;
                        if (imageVector != null) {
                            r0.c_2 iconContent = r0.d_2.e(-668506599, new IconLambda(imageVector, 1), composer);
                            f0.v_2.f(this.onClick, null, false, null, null, iconContent, composer, 1572864, 62);
                        }
                    } else {
                        composer.R();
                    }
                    return Bb.D_2.a;
                }
        }
    }
}
