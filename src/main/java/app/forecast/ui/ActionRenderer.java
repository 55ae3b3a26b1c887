/*
 * Composable-restart callback that dispatches on kind to one of six composables, passing the
 * stored primary and secondary arguments with the Composer it is invoked with. The Integer second
 * argument is only null-checked and then discarded. The changed flags come from the stored flags
 * with the lowest bit set, run through j0.b_2.E. The casts of primary and secondary depend on
 * kind, so an instance only works when built with arguments that match its kind.
 */
package app.forecast.ui;

import app.content.ContentComposables;
import app.content.model.ContentData;

import app.deleterange.HistoryComposables;

import app.navigation.ScreenOpener;

import app.weather.ui.BarometerDataUi;

import app.barometer.ui.n1_2;
import app.barometer.ui.v0_2;
import app.barometer.ui.x5_2;

import f1.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ActionRenderer implements Function2 {
    /**
     * Object-typed so one class can carry a different argument type for each kind, for example a
     * BarometerDataUi for kind 0 and a Function0 for kind 2.
     */
    public final Object primary;
    public final Object secondary;
    public final int flags;
    public final int kind;

    public ActionRenderer(Object primary, int flags, int kind, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Kinds 0 to 4 each name their own target; every other value, including negatives, renders
        // ContentData through showContent.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                ForecastScreensKt.showBarometerData((BarometerDataUi) primary, (v0.q_2) this.secondary, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                HistoryComposables.showScreenOpener((ScreenOpener) this.primary, (v0.q_2) this.secondary, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                HistoryComposables.showActionButton((Function0) this.primary, (v0.q_2) this.secondary, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = j0.b_2.E(this.flags | 1);
                // Unlike the other kinds, the second argument here is cast to g0.x_2 rather than
                // v0.q_2.
                n1_2.k((v0_2) this.primary, (g0.x_2) this.secondary, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                ComposableLambda content = (ComposableLambda) this.secondary;
                // Here secondary is passed as a ComposableLambda content slot instead of a v0.q_2
                // value.
                x5_2.a((K_2) this.primary, content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                ContentComposables.showContent((ContentData) this.primary, (v0.q_2) this.secondary, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
