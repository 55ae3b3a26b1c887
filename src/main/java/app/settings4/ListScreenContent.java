/*
 * Captures every argument of a settings scaffold call and replays it as composable content. Each
 * invoke takes the composer, derives two change-flag words from the stored counts through b_2.E,
 * and forwards all stored values unchanged to SettingsComposablesKt.showSettingsScaffold. The
 * instance has no mutable state, so repeated invocations pass identical arguments apart from the
 * composer.
 */
package app.settings4;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.navigation.ScreenOpener;
import j0.b_2;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.n_2;

public final class ListScreenContent implements Function2 {
    public final int columnCount;
    public final int rowCount;
    public final ScreenOpener colors;
    public final n_2 modifier;
    public final Function0 onClick;
    public final Pair scrollState;
    public final Function1 actionContent;
    public final boolean enabled;
    public final Function1 dialogContent;
    public final List items;
    public final Function1 headerContent;
    public final Function1 footerContent;
    public final Function1 emptyContent;
    public final Function1 leadingContent;
    public final Function1 trailingContent;
    public final Function1 extraContent;
    public final Function1 sheetContent;

    /**
     * Arguments are stored as given, and no null checks are made here.
     */
    public ListScreenContent(boolean enabled, Pair scrollState, List items, Function1 headerContent, Function1 footerContent, Function1 emptyContent, Function1 leadingContent, Function1 trailingContent, Function1 extraContent, Function1 actionContent, Function1 dialogContent, Function1 sheetContent, ScreenOpener colors, Function0 onClick, n_2 modifier, int columnCount, int rowCount) {
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.items = items;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.extraContent = extraContent;
        this.actionContent = actionContent;
        this.dialogContent = dialogContent;
        this.sheetContent = sheetContent;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        // OR-ing with 1 forces the lowest bit on before conversion, so columnCount 6 becomes 7 and
        // 7 stays 7. rowCount is passed as is.
        int changed = b_2.E(columnCount | 1);
        int changed1 = b_2.E(rowCount);
        ScreenOpener colors = this.colors;
        Function0 onClick = this.onClick;
        n_2 modifier = this.modifier;
        // The argument order here must match the parameter list of showSettingsScaffold, which
        // differs from the field declaration order.
        SettingsComposablesKt.showSettingsScaffold(enabled, scrollState, items, headerContent, footerContent, emptyContent, leadingContent, trailingContent, extraContent, actionContent, dialogContent, sheetContent, colors, onClick, modifier, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
