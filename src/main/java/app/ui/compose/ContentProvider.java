package app.ui.compose;

import Q.A_2;

public final class ContentProvider implements Pb.Function0 {
    public final int variant;
    public final A_2 state;

    public ContentProvider(A_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both variants read the same value from state, so variant never changes the result.
        switch (variant) {
            default:
                return state.d.b.g();
            case 0:
                return state.d.b.g();
        }
    }
}
