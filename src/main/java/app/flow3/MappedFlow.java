/*
 * Collects a source Flow into a MappingCollector that wraps the caller's collector. caseIndex 0
 * builds that collector with 8 and any other value with 12, and a new collector is made for each
 * collect call.
 */
package app.flow3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.barometer.flow.MappingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    /**
     * Only 0 is told apart; 1, 5 or -3 all take the default case and use 12.
     */
    public final int caseIndex;
    public final Flow source;

    public MappedFlow(Flow flowMerge, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = flowMerge;
    }

    @Override // app.flow6.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                Object collected = this.source.collect(new MappingCollector(flowCollector, 8), continuation);
                // A suspension marker is passed straight back so the caller suspends too; any
                // other return from source.collect is replaced by Unit, so its value is dropped.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            default: {
                Object collected = this.source.collect(new MappingCollector(flowCollector, 12), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
