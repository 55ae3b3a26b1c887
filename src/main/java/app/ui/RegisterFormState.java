/*
 * Captures every argument of RegisterScreens.RegisterScreen and makes that call each time it is
 * invoked with a composer, with no skip check. The constructor stores eleven values, and invoke
 * passes them back in the order they were given.
 */
package app.ui;

import Bb.D_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import j0.b_2;
import androidx.compose.runtime.Composer;
import v0.q_2;

public final class RegisterFormState implements Function2 {
    public final String label;
    public final String description;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final RegisterState style;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final q_2 modifier;

    /**
     * Each value is stored as given; none is checked for null.
     */
    public RegisterFormState(String label,
                             String description,
                             String tag,
                             boolean enabled,
                             boolean visible,
                             boolean loading,
                             RegisterState style,
                             Function0 onClick,
                             Function0 onLongClick,
                             Function0 onDismiss,
                             q_2 modifier,
                             int flags) {
        this.label       = label;
        this.description = description;
        this.tag         = tag;
        this.enabled     = enabled;
        this.visible     = visible;
        this.loading     = loading;
        this.style       = style;
        this.onClick     = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss   = onDismiss;
        this.modifier    = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        var composer = (Composer) composerObj;
        // The changed argument is always computed from the constant 1, whatever changedObj holds;
        // changedObj is never cast, so it may be any object.
        int i        = b_2.E(1);
        var style    = this.style;
        var onDismiss = this.onDismiss;
        var modifier = this.modifier;

        // The eleven values go out in constructor order, followed by the composer and the changed
        // value; the call's result is ignored, and D_2.a is returned.
        RegisterScreens.RegisterScreen(
                this.label,
                this.description,
                this.tag,
                this.enabled,
                this.visible,
                this.loading,
                style,
                this.onClick,
                this.onLongClick,
                onDismiss,
                modifier,
                composer,
                i
        );

        return D_2.a;
    }
}
