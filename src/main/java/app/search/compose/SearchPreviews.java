package app.search.compose;

public abstract class SearchPreviews {
    public static final r0.c_2 previewDefault;
    public static final r0.c_2 previewSelected;
    public static final r0.c_2 previewDisabled;
    public static final r0.c_2 previewClear;
    public static final r0.c_2 previewEmpty;

    static {
        previewDefault = new r0.c_2(1447313401, PreviewContent.ClearVariant, false);
        // previewSelected wraps EmptyVariant, which draws nothing; SearchBar passes this one to
        // f0.s_2.c.
        previewSelected = new r0.c_2(661315511, PreviewContent.EmptyVariant, false);
        previewDisabled = new r0.c_2(-1957514264, PreviewContent.IconVariant, false);
        previewClear = new r0.c_2(1797083759, ClearSearchIcon.INSTANCE, false);
        // previewEmpty wraps TextVariant, which draws the search icon.
        previewEmpty = new r0.c_2(-1403382120, PreviewContent.TextVariant, false);
    }
}
