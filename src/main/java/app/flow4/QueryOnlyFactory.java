/*
 * Deferred connection opener: each invoke calls source.b with query, and kind decides whether the
 * connection is restricted first.
 */
package app.flow4;

import n3.F_2;

public final class QueryOnlyFactory implements kotlin.jvm.functions.Function0 {
    public final String query;
    public final int kind;
    public final I5.o_2 source;

    public QueryOnlyFactory(I5.o_2 source, String str, int i) {
        this.kind = i;
        this.source = source;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        I5.o_2 source = this.source;
        String str = this.query;
        switch (this.kind) {
            case 0:
                // Opens the connection and restricts it to read-only queries
                W2.a_2 connection = source.b(str);
                F_2.m(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                return source.b(str);
        }
    }
}
