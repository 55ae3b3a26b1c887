/*
 * Shared u2.a_2 implementation whose a(Context) ignores the context and always returns C0.u.b.
 */
package widget;

import android.content.Context;

public final class UpdateIntervalProvider implements u2.a_2 {
    public static final UpdateIntervalProvider INSTANCE = new UpdateIntervalProvider();

    @Override
    public final long a(Context context) {
        return C0.u.b;
    }
}
