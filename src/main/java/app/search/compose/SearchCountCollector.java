/*
 * Coroutine body that reports the pager's current page through onCount, except on its first run
 * with the state false, when it only sets the shared Boolean state to true. create copies the
 * three captured values with a new continuation, and invoke builds such a copy and runs it at
 * once.
 */
package app.search.compose;

import com.google.android.gms.internal.measurement.x1_2;
import androidx.compose.runtime.MutableState;

public final class SearchCountCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onCount;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final MutableState uiState;

    public SearchCountCollector(kotlin.jvm.functions.Function1 onCount, androidx.compose.foundation.pager.PagerState pagerState, MutableState uiState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onCount = onCount;
        this.pagerState = pagerState;
        this.uiState = uiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SearchCountCollector(this.onCount, this.pagerState, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchCountCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Bb.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        // Example: on the first run the state is false, so it becomes true and nothing is
        // reported; a later run on page 3 calls onCount(3). A null state value fails when unboxed,
        // and the body never suspends.
        if ((Boolean) this.uiState.getValue()) {
            this.onCount.invoke(new Integer(this.pagerState.getCurrentPage()));
        } else {
            this.uiState.setValue(Boolean.TRUE);
        }
        return Bb.D_2.a;
    }
}
