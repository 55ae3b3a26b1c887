/*
 * Composable content for the autosave settings row. Each composition looks up the label string and
 * the help drawable through the composer, and remembers a single StateSetterLambda over the shared
 * state as the help click handler. It then passes that handler and onClick to D1_2.E.
 */
package app.settings4;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.deleterange.StateSetterLambda;
import app.icons.AppIcons;
import com.facebook.appevents.g_2;
import com.facebook.appevents.m_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.telvilor.coreui.R;
import j0.k_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AutosaveHelpRow implements Function2 {
    public final Function0 onClick;
    public final MutableState state;

    public AutosaveHelpRow(Function0 onClick, MutableState state) {
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The low two bits of the change flags decide whether the body may be skipped. Flags 6
        // give 6 & 3 = 2, so the body is skipped when the composer is skipping. Flags 3 or 0
        // always run the body.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = m_2.Y(R.string.autosave, composer);
            ImageVector icon = AppIcons.icon;
            Painter painterResource = g_2.B(R.drawable.ico_help, composer);
            // Remember the help click handler across recompositions.
            composer.startReplaceGroup(5004770);
            Object rememberedValue = composer.rememberedValue();
            // The handler is built only while the slot holds k_2.a, so later recompositions reuse
            // the first instance. The start and end replace-group calls around this must stay
            // paired.
            if (rememberedValue == k_2.a) {
                rememberedValue = new StateSetterLambda(state, 8);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onHelpClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            D1_2.E(stringResource, icon, null, painterResource, null, null, onClick, onHelpClick, composer, 384, 48, 952);
        }
        return Unit.INSTANCE;
    }
}
