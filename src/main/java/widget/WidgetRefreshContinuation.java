/*
 * Continuation that resumes BarometerGlanceWidget.provideGlance by re-entering it with null
 * arguments and this object.
 */
package widget;

public final class WidgetRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometerGlanceWidget owner;
    public int label;
    public Object result;

    public WidgetRefreshContinuation(BarometerGlanceWidget barometerGlanceWidget, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = barometerGlanceWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then returns provideGlance's result unchanged, including a
        // COROUTINE_SUSPENDED marker.
        this.label |= Integer.MIN_VALUE;
        return this.owner.provideGlance(null, null, this);
    }
}
