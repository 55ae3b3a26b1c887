/*
 * Builds the notifications settings row as composable content. It resolves the label and help
 * drawable through the composer, caches one StateSetterLambda tied to the shared state for the
 * help click, and hands it with onClick to D1_2.E. Because the lambda is cached, the help handler
 * object stays the same across recompositions.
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

public final class NotificationsHelpRow implements Function2 {
    public final Function0 onClick;
    public final MutableState state;

    public NotificationsHelpRow(Function0 onClick, MutableState state) {
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skipping needs the low flag bits to equal 2 and the composer to be skipping. For
        // example, flags 2 with a skipping composer skip the body, while flags 1 always run it.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = m_2.Y(R.string.notifications, composer);
            ImageVector icon = AppIcons.icon;
            Painter painterResource = g_2.B(R.drawable.ico_help, composer);
            // Remember the help click handler across recompositions.
            composer.startReplaceGroup(5004770);
            Object rememberedValue = composer.rememberedValue();
            // A handler is created and stored only when the slot holds k_2.a, and otherwise the
            // stored one is reused. The surrounding replace group must be closed before D1_2.E
            // runs.
            if (rememberedValue == k_2.a) {
                rememberedValue = new StateSetterLambda(state, 13);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onHelpClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            D1_2.E(stringResource, icon, null, painterResource, null, null, onClick, onHelpClick, composer, 384, 48, 952);
        }
        return Unit.INSTANCE;
    }
}
