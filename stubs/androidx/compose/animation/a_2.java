// Replacement for the shrunken name androidx.compose.animation.a_2 (world B): AnimatedVisibilityKt
// (d = RowScope.AnimatedVisibility), called with an explicit composer, changed flags and default mask;
// hands on to it.
package androidx.compose.animation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(RowScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer,
                changed, defaults);
    }
}
