/*
 * Wraps a CombinedFlow so that collecting it maps each upstream value before the value reaches the
 * caller. The downstream collector is placed inside a MappingCollector whose mode depends on the
 * kind, and the upstream flow is then collected into that wrapper.
 */
package app.barometer.data;

import Bb.D_2;

import app.barometer.flow.MappingCollector;

import app.flow4.CombinedFlow;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;

    public final CombinedFlow flow;

    public MappedFlow(CombinedFlow combinedFlow, int i) {
        this.kind = i;
        this.flow = combinedFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // The kind selects the mode the upstream values are mapped with
        MappingCollector mappingCollector;
        // Kinds 0, 1 and 2 select modes 3, 4 and 5. Any other kind, such as 7 or -1, falls through
        // to mode 6.
        switch (this.kind) {
            case 0:
                mappingCollector = new MappingCollector(collector, 3);
                break;
            case 1:
                mappingCollector = new MappingCollector(collector, 4);
                break;
            case 2:
                mappingCollector = new MappingCollector(collector, 5);
                break;
            default:
                mappingCollector = new MappingCollector(collector, 6);
                break;
        }
        Object collect = this.flow.collect(mappingCollector, continuation);
        // If upstream collection suspended, that marker is passed up so the caller suspends too.
        // Otherwise the fixed value D_2.a is returned and upstream's own result is not passed on.
        return collect == Gb.a_2.COROUTINE_SUSPENDED ? collect : D_2.a;
    }
}
