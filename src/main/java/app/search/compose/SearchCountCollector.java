package app.search.compose;

import com.google.android.gms.internal.measurement.x1_2;

/**
 * Coroutine body with one step; it returns Unit and never suspends.
 */
public final class SearchCountCollector extends Hb.j_2 implements Pb.e_2 {
    public final Pb.c_2 onCount;
    public final T.d_2 pagerState;
    public final j0.W_2 uiState;

    public SearchCountCollector(Pb.c_2 onCount, T.d_2 pagerState, j0.W_2 uiState, Fb.e_2 continuation) {
        super(2, continuation);
        this.onCount = onCount;
        this.pagerState = pagerState;
        this.uiState = uiState;
    }

    @Override
    public final Fb.e_2 create(Object obj, Fb.e_2 continuation) {
        // Each run gets a fresh instance sharing the same callback and states.
        return new SearchCountCollector(this.onCount, this.pagerState, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchCountCollector) create((ac.z_2) obj, (Fb.e_2) obj2)).invokeSuspend(Bb.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Gb.a_2 coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        // The first run only flips uiState to TRUE without calling onCount; every later run
        // reports pagerState.j().
        if ((Boolean) this.uiState.getValue()) {
            this.onCount.invoke(new Integer(this.pagerState.j()));
        } else {
            this.uiState.setValue(Boolean.TRUE);
        }
        return Bb.D_2.a;
    }
}
