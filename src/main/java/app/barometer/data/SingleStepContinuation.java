package app.barometer.data;

public final class SingleStepContinuation extends Hb.c_2 {
    public final BarometricDataRepository repository;
    public Object result;
    public int state;

    public SingleStepContinuation(BarometricDataRepository barometricDataRepository, Hb.c_2 continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters getListSince with a null argument and this object as the only state.
        return this.repository.getListSince(null, this);
    }
}
