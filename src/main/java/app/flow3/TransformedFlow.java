/*
 * Collects a source Flow into a WeatherCollector built from the caller's collector and the stored
 * LocationProvider. caseIndex 0 passes 1 as the collector's third argument and any other value
 * passes 3; each collect call creates a new WeatherCollector.
 */
package app.flow3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {
    /**
     * Shared by every collect call on this flow, while the WeatherCollector around it is new per
     * call.
     */
    public final LocationProvider resultFlow;
    public final int caseIndex;
    public final Flow source;

    public TransformedFlow(Flow flowTransform, LocationProvider resultFlow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = flowTransform;
        this.resultFlow = resultFlow;
    }

    @Override // app.flow6.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Only 0 is singled out, so caseIndex 2 or -1 both reach the default case and use 3.
        switch (this.caseIndex) {
            case 0: {
                Object collected = this.source.collect(new WeatherCollector(flowCollector, this.resultFlow, 1), continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends; any other result
                // becomes Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            default: {
                Object collected = this.source.collect(new WeatherCollector(flowCollector, this.resultFlow, 3), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
