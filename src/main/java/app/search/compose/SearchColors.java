package app.search.compose;

public abstract class SearchColors {
    /**
     * Computed once at class load from C0.u.e with factor 0.05.
     */
    public static final long dimmedColor = C0.u.b(C0.u.e, 0.05F);

    /**
     * Each composer.Y call is closed by composer.p(false) before return; keep them paired.
     */
    public static long dimmedTextColor(j0.o_2 composer) {
        composer.Y(451457712);
        long copy = C0.u.b(C0.u.e, 0.7F);
        composer.p(false);
        return copy;
    }

    public static long surfaceColor(j0.o_2 composer) {
        composer.Y(2108343945);
        long color = C0.u.e;
        composer.p(false);
        return color;
    }
}
