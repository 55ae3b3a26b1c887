package app.flow4;

import Hb.c_2;

import Pb.e_2;

public interface SessionProducer extends AutoCloseable {
    /**
     * Suspending call: $completion resumes the caller once a result is ready.
     */
    Object produce(boolean forceRefresh, e_2 action, c_2 $completion);
}
