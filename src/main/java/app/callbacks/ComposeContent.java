/*
 * Draws a destination's icon inside a composable lambda. The selected flag fixed at construction
 * chooses the selected or unselected IconSpec, whose drawable goes through
 * com.facebook.appevents.g_2.B to s2_2.a. The two kinds share the skip check and the icon choice,
 * and differ only in their replace-group key and in the modifier and integer arguments they pass.
 */
package app.callbacks;

import app.icons.IconSpec;
import app.navigation.TopLevelDestination;
import app.barometer.ui.s2_2;
import androidx.compose.runtime.Composer;

/**
 * A navigation item's icon: kind 0 for the bottom bar (24 dp), kind 1 for the rail.
 */
public final class ComposeContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the TopLevelDestination from the constructor as Object; both branches cast it back, so
     * only that type may be stored here.
     */
    public final Object item;
    public final boolean selected;

    public ComposeContent(boolean z, TopLevelDestination topLevelDestination, int i) {
        this.kind = i;
        this.selected = z;
        this.item = topLevelDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Work is skipped only when the low two bits of the second argument equal 2 and
                // the composer reports it may skip. For example, 6 (binary 110) gives 2, so with
                // skipping on, the group end is jumped to and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TopLevelDestination topLevelDestination = (TopLevelDestination) this.item;
                    IconSpec iconSpec = this.selected ? topLevelDestination.selectedIcon : topLevelDestination.unselectedIcon;
                    // The fixed key must stay paired with the endReplaceGroup below, so that the
                    // group opens and closes the same way on every composition.
                    composer.startReplaceGroup(384875732);
                    s2_2.a(com.facebook.appevents.g_2.B(iconSpec.iconRes, composer), null,
                            androidx.compose.foundation.layout.c_2.k(androidx.compose.ui.Modifier.Companion, 24), 0L, composer, 432, 8);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Bb.D_2.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TopLevelDestination topLevelDestination2 = (TopLevelDestination) this.item;
                    IconSpec iconSpec2 = this.selected ? topLevelDestination2.selectedIcon : topLevelDestination2.unselectedIcon;
                    composer2.startReplaceGroup(247071874);
                    // Kind 1 passes null where kind 0 passes a modifier, and passes different
                    // trailing integer arguments.
                    s2_2.a(com.facebook.appevents.g_2.B(iconSpec2.iconRes, composer2), null, null, 0L, composer2, 48, 12);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Bb.D_2.a;
        }
    }
}
