package app.flow3;

import app.collected.CollectedItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended WeatherCollector.fetchAndEmit call. savedCollector and item carry
 * locals across the suspension, and label records where to resume.
 */
public final class StepContinuation extends ContinuationImpl {
    public WeatherCollector savedCollector;
    public CollectedItem item;
    public Object result;
    public int label;
    public final WeatherCollector collector;

    public StepContinuation(WeatherCollector weatherCollector, Continuation completion) {
        super(completion);
        this.collector = weatherCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag a resumption so fetchAndEmit reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // fetchAndEmit is re-entered with null, and the flagged label makes it continue from the
        // saved fields.
        return this.collector.fetchAndEmit(null, this);
    }
}
