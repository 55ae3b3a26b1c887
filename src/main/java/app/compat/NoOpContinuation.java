/*
 * Shared no-op callback. then() ignores its task and returns null, and f() only dereferences its
 * argument, so a null AdLimitPolicy throws NullPointerException.
 */
package app.compat;

import app.location.AdLimitPolicy;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NoOpContinuation implements Continuation, com.google.android.gms.common.api.internal.l {
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();

    @Override
    public void f(AdLimitPolicy adLimitPolicy) {
        adLimitPolicy.getClass();
        return;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
