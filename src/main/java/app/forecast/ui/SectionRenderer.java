/*
 * Composable-restart callback for a section that takes a Function0 and a modifier. Kind 0 redraws
 * showCheckNextWeek and any other kind redraws PremiumScaffold. Each call passes the stored flags,
 * with the lowest bit set, through j0.b_2.E, and ignores the Integer argument beyond a null check.
 */
package app.forecast.ui;

import app.premium.PremiumScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SectionRenderer implements Function2 {
    public final Function0 content;
    public final int flags;
    public final v0.n_2 modifier;
    public final int kind;

    public SectionRenderer(Function0 content, v0.n_2 modifier, int flags, int kind) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                ForecastScreensKt.showCheckNextWeek(this.content, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                PremiumScreenKt.PremiumScaffold(this.content, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
