/*
 * caseIndex picks one of fifteen branches. invoke ignores receiver and argument, builds a fresh
 * instance with arity 3, the caller's continuation and an index from 0 to 14, then runs its
 * invokeSuspend with Unit at once. invokeSuspend hands result to x1_2.F and then, by index, logs a
 * Catch error (0 to 7), does nothing more (8 to 10), writes a fixed EventLog message (11 to 13),
 * or logs a NetworkAltitude error (any other index). No branch suspends, so every call finishes
 * before returning.
 */
package app.flow3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.events.EventLog;
import app.functions.ComposeLambda3;
import app.logging.Logger;
import com.google.android.gms.internal.measurement.x1_2;

// Three-argument suspend lambdas for flow handlers; caseIndex selects which one runs.
public final class FlowErrorLogger extends SuspendLambda implements ComposeLambda3 {
    /**
     * Values 0 to 13 each have their own case in both switches; any other value, negatives
     * included, goes to the default case.
     */
    public final int caseIndex;

    /**
     * n goes to SuspendLambda as the arity; invoke always passes 3, matching the three-argument
     * invoke.
     */
    public FlowErrorLogger(int n, Continuation completion, int caseIndex) {
        super(n, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object continuation) {
        // The new instance, not this one, carries the caller's continuation; the index is copied
        // so both switches pick the same branch.
        switch (caseIndex) {
            case 0:
                return new FlowErrorLogger(3, (Continuation) continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new FlowErrorLogger(3, (Continuation) continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new FlowErrorLogger(3, (Continuation) continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new FlowErrorLogger(3, (Continuation) continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new FlowErrorLogger(3, (Continuation) continuation, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new FlowErrorLogger(3, (Continuation) continuation, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new FlowErrorLogger(3, (Continuation) continuation, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new FlowErrorLogger(3, (Continuation) continuation, 7).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new FlowErrorLogger(3, (Continuation) continuation, 8).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new FlowErrorLogger(3, (Continuation) continuation, 9).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new FlowErrorLogger(3, (Continuation) continuation, 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                return new FlowErrorLogger(3, (Continuation) continuation, 11).invokeSuspend(Unit.INSTANCE);
            case 12:
                return new FlowErrorLogger(3, (Continuation) continuation, 12).invokeSuspend(Unit.INSTANCE);
            case 13:
                return new FlowErrorLogger(3, (Continuation) continuation, 13).invokeSuspend(Unit.INSTANCE);
            default:
                // Out-of-range indexes are normalised here: caseIndex 20 or -1 builds an instance
                // with 14, whose invokeSuspend then takes the NetworkAltitude branch.
                return new FlowErrorLogger(3, (Continuation) continuation, 14).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch returns Unit directly, so a caller never receives COROUTINE_SUSPENDED from
        // this method.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            // Cases 0 to 7 behave the same: after x1_2.F they log tag Catch with the message got
            // error.
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("Catch", "got error");
                return unit;
            }
            // Cases 8 to 10 stop after the x1_2.F call and log nothing.
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                return unit;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                return unit;
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                return unit;
            }
            // Cases 11 to 13 write to EventLog instead of Logger, each with its own fixed message.
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                EventLog.log("Data flow completion");
                return unit;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                EventLog.log("Data flow error");
                return unit;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                EventLog.log("Tcp flow completion");
                return unit;
            }
            // Reached by index 14 and, through the remapping in invoke, by any index outside 0 to
            // 13.
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x1_2.F(result);
                Logger.error("NetworkAltitude", "got error");
                return unit;
            }
        }
    }
}
