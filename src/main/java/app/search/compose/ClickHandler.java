package app.search.compose;

public final class ClickHandler implements Pb.a_2 {
    public final Pb.a_2 action;
    public final ac.z_2 scope;
    public final T.d_2 pagerState;
    public final int index;

    public ClickHandler(Pb.a_2 action, ac.z_2 scope, T.d_2 pagerState, int index) {
        this.action = action;
        this.scope = scope;
        this.pagerState = pagerState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The action runs synchronously before the coroutine is launched.
        this.action.invoke();
        // PressureMapper gets pagerState and index.
        ac.B_2.y(this.scope, null, null, new PressureMapper(this.pagerState, this.index, null), 3);
        return Bb.D_2.a;
    }
}
