/*
 * Creates one shared ComposableLambda at class load that wraps CloseButtonB.instance under a fixed
 * key.
 */
package app.settings4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OptionsLambdaHolder {
    public static final ComposableLambda lambda;

    static {
        lambda = ComposableLambdaKt.composableLambdaInstance(1693986350, false, CloseButtonB.instance);
    }
}
