/*
 * Closeable producer whose suspending produce takes a forceRefresh flag and a two-argument action.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public interface SessionProducer extends AutoCloseable {
    Object produce(boolean forceRefresh, Function2 action, ContinuationImpl $completion);
}
