package app.flow4;

import Hb.c_2;

public final class PairContinuation extends c_2 {
    public Object first;
    public Object second;
    public int count;
    public Object value;
    public int stateFlags;
    public final ConnectionHandle owner;

    public PairContinuation(ConnectionHandle mapper, c_2 completion) {
        super(completion);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks resumption, so runTransaction continues from the first, second and
        // count values saved here.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.runTransaction(null, null, this);
    }
}
