/*
 * Five composable lambda holders over the PreviewContent singletons and ClearSearchIcon, created
 * once with fixed keys and tracking disabled.
 */
package app.search.compose;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchPreviews {
    public static final ComposableLambda previewDefault;
    public static final ComposableLambda previewSelected;
    public static final ComposableLambda previewDisabled;
    public static final ComposableLambda previewClear;
    public static final ComposableLambda previewEmpty;

    static {
        // Mapping: previewDefault is the x5_2.b empty-string case, previewSelected draws nothing,
        // previewDisabled draws the clear icon, previewClear draws the clear-search icon and
        // previewEmpty draws the search icon.
        previewDefault = ComposableLambdaKt.composableLambdaInstance(1447313401, false, PreviewContent.ClearVariant);
        previewSelected = ComposableLambdaKt.composableLambdaInstance(661315511, false, PreviewContent.EmptyVariant);
        previewDisabled = ComposableLambdaKt.composableLambdaInstance(-1957514264, false, PreviewContent.IconVariant);
        previewClear = ComposableLambdaKt.composableLambdaInstance(1797083759, false, ClearSearchIcon.INSTANCE);
        previewEmpty = ComposableLambdaKt.composableLambdaInstance(-1403382120, false, PreviewContent.TextVariant);
    }
}
