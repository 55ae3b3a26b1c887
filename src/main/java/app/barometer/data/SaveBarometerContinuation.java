/*
 * Resumption frame for the static SizeModifiers.save, with fields for a PressureDaoHolder and the
 * current barometric data row. Because save is called statically, it holds no owner object, unlike
 * the repository frames.
 */
package app.barometer.data;

import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData;

public final class SaveBarometerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PressureDaoHolder dao;
    public RoomCurrentBarometricData current;
    public Object result;
    public int state;

    public SaveBarometerContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of state is the resumption flag that save can test.
        this.state |= Integer.MIN_VALUE;
        return app.barometer.data.SizeModifiers.save(null, null, this);
    }
}
