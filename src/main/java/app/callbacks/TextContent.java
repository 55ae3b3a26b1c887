/*
 * Draws a destination's title text. The string for titleTextId is resolved through
 * com.facebook.appevents.m_2.Y and passed to x5_2.b. The call is skipped under the same
 * low-bits-and-skipping test the icon content uses. Kind 0 and kind 1 differ only in the fixed
 * arguments they pass.
 */
package app.callbacks;

import app.navigation.TopLevelDestination;
import app.barometer.ui.x5_2;
import androidx.compose.runtime.Composer;

public final class TextContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TopLevelDestination item;

    public TextContent(TopLevelDestination topLevelDestination, int i) {
        this.kind = i;
        this.item = topLevelDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Kind 0 passes true and 1 where kind 1 passes false and 0, and it also passes
                    // its own trailing integer arguments.
                    x5_2.b(com.facebook.appevents.m_2.Y(this.item.titleTextId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, true, 1, 0, null, composer, 0, 3456, 118782);
                } else {
                    composer.skipToGroupEnd();
                }
                return Bb.D_2.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    x5_2.b(com.facebook.appevents.m_2.Y(this.item.titleTextId, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Bb.D_2.a;
        }
    }
}
