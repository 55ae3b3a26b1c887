/*
 * Continuation for a suspending UnitMappingCollector.emit call: result stores what it is resumed
 * with, label stores its state, and invokeSuspend calls emit again with null and this object.
 */
package app.barometer.flow;

public final class EmitCont4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final UnitMappingCollector collector;
    public int label;

    public EmitCont4(UnitMappingCollector seaCollector, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.collector = seaCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed for the suspend method's state machine
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
