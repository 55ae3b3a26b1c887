/*
 * Adapter that forwards a call and the connection lookup to one of two delegate types, chosen once
 * by kind at construction.
 */
package app.flow4;

import O2.t;

public final class DelegatingSource implements TimestampContinuation, t {
    public final int kind;
    public final Object delegate;

    public DelegatingSource(Object delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public final Object a(String str, kotlin.jvm.functions.Function1 block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // Kind 0 expects a ConnectionHandle and any other kind an R2.d_2, so a mismatched delegate
        // throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return ((ConnectionHandle) this.delegate).a(str, block, continuation);
            default:
                return ((R2.d_2) this.delegate).a(str, block, continuation);
        }
    }

    @Override
    public final W2.a_2 getConnection() {
        // Same kind-to-type rule as the call above.
        switch (this.kind) {
            case 0:
                return ((ConnectionHandle) this.delegate).connection;
            default:
                return ((R2.d_2) this.delegate).a;
        }
    }
}
