package app.search.compose;

public final class GradientBackgroundLambda implements Pb.e_2 {
    public final v0.n_2 modifier;
    public final long topColor;
    public final long bottomColor;
    public final r0.c_2 content;

    /**
     * The changed argument is not stored; invoke always forwards j0.b_2.E(3073) instead.
     */
    public GradientBackgroundLambda(v0.n_2 modifier, long topColor, long bottomColor, r0.c_2 content, int changed) {
        this.modifier = modifier;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j0.o_2 composer = (j0.o_2) obj;
        ((Number) obj2).intValue();
        GradientBackgroundKt.GradientBackground(this.modifier, this.topColor, this.bottomColor, this.content, composer, j0.b_2.E(3073));
        return Bb.D_2.a;
    }
}
