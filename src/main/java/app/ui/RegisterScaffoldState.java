/*
 * Captures the thirteen values passed to RegisterScreens.RegisterScaffold and replays the call
 * whenever invoked with a composer, with no skip check. Two changed values go with them: one from
 * the constant 1 and one from the stored changedFlags, both through b_2.E.
 */
package app.ui;

import Bb.D_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import j0.b_2;
import androidx.compose.runtime.Composer;
import v0.n_2;

public final class RegisterScaffoldState implements Function2 {
    /**
     * Comes first here, ahead of the strings, unlike RegisterFormState, where the strings lead.
     */
    public final boolean enabled;

    public final String title;

    public final String subtitle;

    public final String tag;

    public final boolean checked;

    public final boolean selected;
    public final boolean expanded;
    public final RegisterState style;

    public final Function0 onToggle;

    public final Function0 onPrimaryClick;

    public final Function0 onSecondaryClick;

    public final Function0 onLongClick;
    public final n_2 modifier;

    /**
     * Kept only to be passed through b_2.E as the second changed value.
     */
    public final int changedFlags;

    /**
     * Parameters follow the field order; flags and changedFlags are both ints, so swapping them at
     * a call site still compiles.
     */
    public RegisterScaffoldState(boolean enabled,
                                 String title,
                                 String subtitle,
                                 String tag,
                                 boolean checked,
                                 boolean selected,
                                 boolean expanded,
                                 RegisterState style,
                                 Function0 onToggle,
                                 Function0 onPrimaryClick,
                                 Function0 onSecondaryClick,
                                 Function0 onLongClick,
                                 n_2 modifier,
                                 int flags,
                                 int changedFlags) {
        this.enabled        = enabled;
        this.title          = title;
        this.subtitle       = subtitle;
        this.tag            = tag;
        this.checked        = checked;
        this.selected       = selected;
        this.expanded       = expanded;
        this.style          = style;
        this.onToggle       = onToggle;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onLongClick    = onLongClick;
        this.modifier       = modifier;
        this.changedFlags   = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        var composer = (Composer) composerObj;

        // changed is computed from the constant 1 and changed1 from the stored changedFlags;
        // neither reads changedObj.
        int changed  = b_2.E(1);
        int changed1 = b_2.E(this.changedFlags);
        var state    = this.style;
        var onLongClick = this.onLongClick;
        var modifier = this.modifier;

        // The thirteen values follow in field order, then the composer and both changed values.
        RegisterScreens.RegisterScaffold(
                this.enabled,
                this.title,
                this.subtitle,
                this.tag,
                this.checked,
                this.selected,
                this.expanded,
                state,
                this.onToggle,
                this.onPrimaryClick,
                this.onSecondaryClick,
                onLongClick,
                modifier,
                composer,
                changed, changed1
        );

        return D_2.a;
    }
}
