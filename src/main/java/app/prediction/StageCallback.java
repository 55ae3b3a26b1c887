/*
 * A coroutine context element that doubles as a CoroutineExceptionHandler and carries an integer
 * priority fixed at construction. It is stored under whichever context key the caller passes in.
 * When a coroutine fails, handleException receives the context and the throwable, reads the
 * priority and returns without logging or rethrowing anything.
 */
package app.prediction;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StageCallback extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int priority;

    /**
     * Elements that share this key replace one another when contexts are combined with plus, so
     * the key decides which handler ends up in the context.
     */
    public StageCallback(CoroutineContext.Key key, int n) {
        super(key);
        this.priority = n;
    }

    private final void closeStage1(Throwable t) {}
    private final void closeStage2(Throwable t) {}
    private final void closeStage3(Throwable t) {}
    private final void closeStage4(Throwable t) {}
    private final void closeStage5(Throwable t) {}
    private final void closeStage6(Throwable t) {}
    private final void closeStage7(Throwable t) {}
    private final void closeStage8(Throwable t) {}
    private final void closeStage9(Throwable t) {}
    private final void closeStage10(Throwable t) {}
    private final void closeStage11(Throwable t) {}
    private final void closeStage12(Throwable t) {}
    private final void closeStage13(Throwable t) {}
    private final void closeStage14(Throwable t) {}
    private final void closeStage15(Throwable t) {}
    private final void closeStage16(Throwable t) {}
    private final void closeStage17(Throwable t) {}
    private final void closeStage18(Throwable t) {}

    @Override
    public final void handleException(CoroutineContext context, Throwable t) {
        int p = this.priority;
    }
}
