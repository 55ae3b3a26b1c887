package app.callbacks;

import app.icons.IconSpec;
import app.navigation.TopLevelDestination;
import app.barometer.ui.D0_2;
import app.barometer.ui.X5_2;
import app.barometer.ui.s2_2;
import androidx.compose.runtime.Composer;

/**
 * The constructor used fixes kind. Kind 2 holds an f0.n_2 in item, while kinds 0 and 1 hold a
 * TopLevelDestination. The casts in invoke rely on this pairing.
 */
public final class ComposeContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object item;
    public final boolean selected;

    public ComposeContent(f0.n_2 contentState, boolean z) {
        this.kind = 2;
        this.item = contentState;
        this.selected = z;
    }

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
                // The body is skipped only when the low two bits of the second argument equal 2
                // and composer.B() is true. In that case only the else call runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TopLevelDestination topLevelDestination = (TopLevelDestination) this.item;
                    // selected picks which of the destination's two icons is drawn.
                    IconSpec iconSpec = this.selected ? topLevelDestination.selectedIcon : topLevelDestination.unselectedIcon;
                    // Y and p(false) bracket the icon call. Keep them paired if calls are added or
                    // moved.
                    composer.startReplaceGroup(384875732);
                    s2_2.a(com.facebook.appevents.g_2.B(iconSpec.iconRes, composer), null,
                            androidx.compose.foundation.layout.c_2.k(v0.n_2.a, 24), 0L, composer, 432, 8);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Bb.D_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TopLevelDestination topLevelDestination2 = (TopLevelDestination) this.item;
                    IconSpec iconSpec2 = this.selected ? topLevelDestination2.selectedIcon : topLevelDestination2.unselectedIcon;
                    composer2.startReplaceGroup(247071874);
                    s2_2.a(com.facebook.appevents.g_2.B(iconSpec2.iconRes, composer2), null, null, 0L, composer2, 48, 12);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Bb.D_2.a;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    int count = X5_2.j.b;
                    // Draws one entry for each index below X5_2.j.b. A count of 0 draws nothing.
                    for (int i = 0; i < count; i++) {
                        int entry = X5_2.j.c(i);
                        boolean changed = composer3.changed(i);
                        Object remembered = composer3.rememberedValue();
                        // The stored D0_2 is reused unless e(i) reports a change or nothing is
                        // stored yet (j0.k_2.a). A new one is stored through j0 for later passes.
                        if (changed || remembered == j0.k_2.a) {
                            remembered = new D0_2(i, 2);
                            composer3.updateRememberedValue(remembered);
                        }
                        X5_2.d(c1.m_2.b(v0.n_2.a, false, (kotlin.jvm.functions.Function1) remembered), (f0.n_2) this.item, entry, this.selected, composer3, 0);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Bb.D_2.a;
        }
    }
}
