/*
 * Builds three shared ComposableLambda singletons once, when the class initializes. Each wraps a
 * fixed function instance under its own integer key, with false as the second argument.
 */
package app.settings4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;

    static {
        // The header slot holds CurrentLocationButton, footerLambda holds SelectedLocationButton
        // and bodyLambda holds CloseButton.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1897217171, false, CurrentLocationButton.instance);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(204530582, false, SelectedLocationButton.instance);
        bodyLambda = ComposableLambdaKt.composableLambdaInstance(-829286744, false, CloseButton.instance);
    }
}
