/*
 * Composable content selected by kind. Kind 0 emits nothing beyond the skip check, while any other
 * kind passes AppIcons.placeholderIcon to s2_2.b. Two shared instances cover the cases, with kind
 * 0 and kind 1.
 */
package app.settings4;

import app.icons.AppIcons;
import app.barometer.ui.s2_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final int kind;

    public PlaceholderContent(int kind) {
        this.kind = kind;
    }

    public static final PlaceholderContent defaultInstance = new PlaceholderContent(0);
    public static final PlaceholderContent alternateInstance = new PlaceholderContent(1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 is matched explicitly, so kind 1 and any other value, such as 5, take the default
        // branch.
        switch (kind) {
            case 0: {
                Composer c = (Composer) p1;
                // Whether or not it skips, this branch returns Unit without emitting content.
                if (((((Number) p2).intValue() & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                if (((((Number) p2).intValue() & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    s2_2.b(AppIcons.placeholderIcon, null, null, 0L, c, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
