/*
 * Wraps PlaceholderContent.alternateInstance, the kind 1 case that passes the placeholder icon to
 * s2_2.b, in one ComposableLambda built at class initialization.
 */
package app.settings4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryPlaceholderLambdaHolder {
    public static final ComposableLambda lambda;

    static {
        lambda = ComposableLambdaKt.composableLambdaInstance(-1143384667, false, PlaceholderContent.alternateInstance);
    }
}
