/*
 * Composable content that picks a title, builds a list of icon-and-action pairs and hands them,
 * with the navigation icon and the back callback, to D1_2.E. The action callbacks are
 * ActionHandler instances kept in remember slots, so the same handler survives recompositions.
 * Nothing is drawn when enabled is false, and the whole body is skipped when the composer allows
 * it and the flags show no change.
 */
package app.forecast.ui;

import androidx.compose.runtime.MutableState;

import app.icons.AppIcons;

import app.weather.ui.BarometerDataUi;

import com.google.android.gms.internal.measurement.D1_2;
import com.telvilor.coreui.R;


import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class HelpScreenRenderer implements Function2 {
    /**
     * Receives TRUE from the kind-7 follow-up that the kind-6 calibrate handler passes to the ad
     * flow; only used when isMsl is false.
     */
    public final MutableState calibrateState;
    public final boolean isMsl;
    public final BarometerDataUi config;
    public final boolean enabled;
    public final MutableState helpState;
    public final Function0 onBack;

    public HelpScreenRenderer(boolean enabled, BarometerDataUi config, Function0 onBack, boolean isMsl,
            MutableState helpState, MutableState calibrateState) {
        this.enabled = enabled;
        this.config = config;
        this.onBack = onBack;
        this.isMsl = isMsl;
        this.helpState = helpState;
        this.calibrateState = calibrateState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the group
        // is skipped and the earlier output stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.enabled) {
            String title;
            BarometerDataUi config = this.config;
            if (config != null) {
                // The title is the configured address when there is a config; a null config or a
                // null address falls back to the app_name string resource.
                title = config.getAddress();
            } else {
                title = null;
            }

            // Group keys must open and close in the same nesting on every pass; each
            // startReplaceGroup here has a matching endReplaceGroup below.
            composer.startReplaceGroup(1132342832);
            String s = title;
            if (title == null) {
                s = com.facebook.appevents.m_2.Y(R.string.app_name, composer);
            }

            composer.endReplaceGroup();
            androidx.compose.ui.graphics.vector.ImageVector navigationIcon = AppIcons.navigationIcon;
            composer.startReplaceGroup(1132353069);
            ArrayList list = new ArrayList<>();
            androidx.compose.ui.graphics.painter.Painter helpIcon = com.facebook.appevents.g_2.B(R.drawable.ico_help, composer);
            composer.startReplaceGroup(5004770);
            Object cachedHelp = composer.rememberedValue();
            Object empty = j0.k_2.a;
            // An empty slot (j0.k_2.a) means first composition, so the kind-5 handler is created
            // once and stored, and later passes reuse it. When pressed, it asks the ad controller
            // for an interstitial and sets helpState to TRUE through a kind-8 follow-up.
            if (cachedHelp == empty) {
                ActionHandler handler = new ActionHandler(this.helpState, 5);
                composer.updateRememberedValue(handler);
                cachedHelp = handler;
            }

            Function0 onHelp = (Function0) cachedHelp;
            composer.endReplaceGroup();
            list.add(new Pair(helpIcon, onHelp));
            // This group is opened and closed whether or not the calibrate action is added, so the
            // group structure is the same for both values of isMsl.
            composer.startReplaceGroup(1132362192);
            // The calibrate action is only offered on the ground screen, where the calibration applies
            if (!this.isMsl) {
                androidx.compose.ui.graphics.painter.Painter calibrateIcon = com.facebook.appevents.g_2.B(R.drawable.ico_barometer_calibrate, composer);
                composer.startReplaceGroup(5004770);
                Object cachedCalibrate = composer.rememberedValue();
                if (cachedCalibrate == empty) {
                    ActionHandler handler = new ActionHandler(this.calibrateState, 6);
                    composer.updateRememberedValue(handler);
                    cachedCalibrate = handler;
                }

                Function0 onCalibrate = (Function0) cachedCalibrate;
                composer.endReplaceGroup();
                list.add(new Pair(calibrateIcon, onCalibrate));
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // The help pair is always first in the list, and the calibrate pair, when present,
            // comes second.
            D1_2.E(s, navigationIcon, null, null, list, null, this.onBack, null, composer, 384, 0, 2936);
        }
        return Unit.INSTANCE;
    }
}
