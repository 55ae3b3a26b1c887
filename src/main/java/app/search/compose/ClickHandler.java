/*
 * Click callback that first runs the wrapped action and then hands a new PressureMapper for the
 * stored pager state and page index to ac.B_2.y together with the scope.
 */
package app.search.compose;

public final class ClickHandler implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int index;

    public ClickHandler(kotlin.jvm.functions.Function0 action, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, int index) {
        this.action = action;
        this.scope = scope;
        this.pagerState = pagerState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The action runs synchronously before the PressureMapper is built, so if the action
        // throws, ac.B_2.y is never reached.
        this.action.invoke();
        ac.B_2.y(this.scope, null, null, new PressureMapper(this.pagerState, this.index, null), 3);
        return Bb.D_2.a;
    }
}
