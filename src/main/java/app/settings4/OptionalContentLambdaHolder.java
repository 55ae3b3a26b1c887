/*
 * Holds a single ComposableLambda, built once at class initialization around CloseButtonC.instance
 * and keyed by a fixed integer.
 */
package app.settings4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OptionalContentLambdaHolder {
    public static final ComposableLambda lambda;

    static {
        lambda = ComposableLambdaKt.composableLambdaInstance(2121907550, false, CloseButtonC.instance);
    }
}
