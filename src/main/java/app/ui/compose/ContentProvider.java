/*
 * A no-argument function that reads the LazyListState's first visible item index each time it is
 * invoked, so callers get the current scroll position boxed as an Integer; variant selects the
 * switch branch.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;

public final class ContentProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final LazyListState state;

    public ContentProvider(LazyListState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            default:
                return state.getFirstVisibleItemIndex();
            case 0:
                return state.getFirstVisibleItemIndex();
        }
    }
}
