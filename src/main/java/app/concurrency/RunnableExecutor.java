package app.concurrency;

import java.util.concurrent.Executor;

/**
 * The kind is fixed at construction, so each instance always dispatches tasks the same way.
 */
public final class RunnableExecutor implements Executor {
    public final int kind;

    public RunnableExecutor(int kind) {
        this.kind = kind;
    }

    // Kinds 0 and 1 run the task on the calling thread; any other kind hands it to the shared executor.
    @Override
    public final void execute(Runnable command) {
        // On kinds 0 and 1 the task runs inline, so an exception it throws reaches the caller of
        // execute.
        switch (kind) {
            case 0:
                command.run();
                break;
            case 1:
                command.run();
                break;
            default:
                z.a_2.z().f.g.execute(command);
                break;
        }
    }
}
