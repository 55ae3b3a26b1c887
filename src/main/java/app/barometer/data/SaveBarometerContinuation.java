package app.barometer.data;

import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData;

public final class SaveBarometerContinuation extends Hb.c_2 {
    public PressureDaoHolder dao;
    public RoomCurrentBarometricData current;
    public Object result;
    public int state;

    public SaveBarometerContinuation(Fb.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters save with null arguments; dao and current are carried on this object, not
        // passed.
        return app.barometer.data.SizeModifiers.save(null, null, this);
    }
}
