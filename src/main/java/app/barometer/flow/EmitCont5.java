/*
 * Continuation for a suspending UnitMappingCollector.emit call: it saves the resume value in
 * result and the state in label, then invokeSuspend re-enters emit with a null value and itself.
 */
package app.barometer.flow;

public final class EmitCont5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final UnitMappingCollector collector;
    public int label;

    public EmitCont5(UnitMappingCollector collector, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed for the suspend method's state machine
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
