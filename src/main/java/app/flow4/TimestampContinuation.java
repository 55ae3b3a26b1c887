/*
 * Single-method contract for handing out a connection, implemented here by DelegatingSource.
 */
package app.flow4;

public interface TimestampContinuation {
    W2.a_2 getConnection();
}
