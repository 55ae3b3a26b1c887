/*
 * Six composable lambda holders built once during class initialization. Each wraps a singleton
 * Function2 with a fixed key and tracking disabled, so every composition shares the same
 * instances.
 */
package app.search.compose;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables {
    public static final ComposableLambda clearIcon;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda cancelIcon;
    public static final ComposableLambda backIcon;
    public static final ComposableLambda menuIcon;
    public static final ComposableLambda closeIcon;

    static {
        // Each holder has its own key. The field name is the only link between a holder and the
        // singleton it wraps, so check the wrapped class before relying on the name.
        clearIcon = ComposableLambdaKt.composableLambdaInstance(-1811400916, false, SearchIconLambda.INSTANCE);
        searchIcon = ComposableLambdaKt.composableLambdaInstance(980468074, false, PressureSource.INSTANCE);
        cancelIcon = ComposableLambdaKt.composableLambdaInstance(-1872845242, false, PreviewVariantLambda.CancelVariant);
        backIcon = ComposableLambdaKt.composableLambdaInstance(-1639313533, false, PreviewVariantLambda.BackVariant);
        menuIcon = ComposableLambdaKt.composableLambdaInstance(-749479000, false, BarometerFlowBlock.INSTANCE);
        closeIcon = ComposableLambdaKt.composableLambdaInstance(-1535476890, false, PreviewEmptyLambda.INSTANCE);
    }
}
