package app.search.compose;

/**
 * Built once at class load and shared by all callers; each pairs a fixed int key with a lambda
 * instance.
 */
public abstract class SearchComposables {
    public static final r0.c_2 clearIcon;
    public static final r0.c_2 searchIcon;
    public static final r0.c_2 cancelIcon;
    public static final r0.c_2 backIcon;
    public static final r0.c_2 menuIcon;
    public static final r0.c_2 closeIcon;

    static {
        clearIcon = new r0.c_2(-1811400916, SearchIconLambda.INSTANCE, false);
        searchIcon = new r0.c_2(980468074, PressureSource.INSTANCE, false);
        cancelIcon = new r0.c_2(-1872845242, PreviewVariantLambda.CancelVariant, false);
        backIcon = new r0.c_2(-1639313533, PreviewVariantLambda.BackVariant, false);
        menuIcon = new r0.c_2(-749479000, BarometerFlowBlock.INSTANCE, false);
        closeIcon = new r0.c_2(-1535476890, PreviewEmptyLambda.INSTANCE, false);
    }
}
