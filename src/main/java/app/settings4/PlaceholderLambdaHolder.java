/*
 * Wraps PlaceholderContent.defaultInstance, whose kind 0 branch emits nothing, in one
 * ComposableLambda created when the class initializes.
 */
package app.settings4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlaceholderLambdaHolder {
    public static final ComposableLambda lambda;

    static {
        lambda = ComposableLambdaKt.composableLambdaInstance(-1391286922, false, PlaceholderContent.defaultInstance);
    }
}
