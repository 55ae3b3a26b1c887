/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * composer. Kind 0 goes to j_2.e with a title, a string, a FieldKind, two booleans, a Function2
 * and a modifier. Kind 1 goes to HistoryComposables.renderModeSwitcher with a title, two booleans,
 * two LaunchTasks, a Function0 and a modifier. Each constructor fixes the kind, and invoke casts
 * the shared fields back to that kind's types.
 */
package app.ui;

import app.auth.register.FieldKind;
import app.deleterange.HistoryComposables;
import app.deleterange.LaunchTask;
import com.facebook.appevents.j_2;
import j0.b_2;
import androidx.compose.runtime.Composer;
import v0.n_2;
import v0.q_2;

public final class MultiActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * A Function2 for kind 0, a Function0 for kind 1.
     */
    public final kotlin.Function block;
    /**
     * A String for kind 0, a LaunchTask for kind 1; second2 is a FieldKind or a LaunchTask in the
     * same way.
     */
    public final Object first2;
    public final int changedFlags;
    public final boolean first;
    public final boolean second;
    public final int kind;
    public final q_2 modifier;
    public final String title;
    public final Object second2;

    /**
     * Sets kind 0; the modifier is stored as an n_2, which the kind 0 branch later casts it back
     * to.
     */
    public MultiActionLambda(String title,
                             String first2,
                             FieldKind second2,
                             boolean first,
                             boolean second,
                             kotlin.jvm.functions.Function2 block,
                             n_2 modifier,
                             int changedFlags) {
        this.kind        = 0;
        this.title       = title;
        this.first2      = first2;
        this.second2     = second2;
        this.first       = first;
        this.second      = second;
        this.block       = block;
        this.modifier    = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1; the booleans come before the two tasks, the order renderModeSwitcher takes them
     * in.
     */
    public MultiActionLambda(String title,
                             boolean first,
                             boolean second,
                             LaunchTask first2,
                             LaunchTask second2,
                             kotlin.jvm.functions.Function0 block,
                             q_2 modifier,
                             int changedFlags) {
        this.kind        = 1;
        this.title       = title;
        this.first       = first;
        this.second      = second;
        this.first2      = first2;
        this.second2     = second2;
        this.block       = block;
        this.modifier    = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                var composer = (Composer) composerObj;

                // The lowest bit is forced on before b_2.E: stored flags 6 become 7, while 7 stays
                // 7.
                int i = b_2.E(this.changedFlags | 1);
                var second2 = (FieldKind) this.second2;
                var block = (kotlin.jvm.functions.Function2) this.block;
                var modifier = (n_2) this.modifier;

                j_2.e(
                        this.title,
                        (String) this.first2,
                        second2,
                        this.first,
                        this.second,
                        block,
                        modifier,
                        composer,
                        i
                );

                return Bb.D_2.a;
            }
            // Reached for kind 1 and for any other kind, though only the kind 1 constructor stores
            // the types cast here.
            default: {
                var composer = (Composer) composerObj;

                int i = b_2.E(this.changedFlags | 1);
                var title = this.title;
                var first2 = (LaunchTask) this.first2;
                var second2 = (LaunchTask) this.second2;
                var block = (kotlin.jvm.functions.Function0) this.block;
                var modifier = this.modifier;

                HistoryComposables.renderModeSwitcher(
                        title,
                        this.first,
                        this.second,
                        first2,
                        second2,
                        block,
                        modifier,
                        composer,
                        i
                );

                return Bb.D_2.a;
            }
        }
    }
}
