/*
 * Resumption frame for TimeBasedNotificationRepository.getAllNotifications. It stores the resume
 * value, flags the state and calls getAllNotifications again with itself.
 */
package app.barometer.data;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TimeBasedNotificationRepository source;
    public Object result;
    public int state;

    public SyncContinuation(TimeBasedNotificationRepository timeBasedNotificationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = timeBasedNotificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells getAllNotifications that it is being resumed rather than called
        // fresh.
        this.state |= Integer.MIN_VALUE;
        return this.source.getAllNotifications(this);
    }
}
