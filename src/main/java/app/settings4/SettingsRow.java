/*
 * Composable content for a settings entry. Unless the body is skipped, it passes the settings
 * label looked up through m_2.Y, AppIcons.icon and onClick to D1_2.D, but only when enabled is
 * true.
 */
package app.settings4;

import app.icons.AppIcons;
import com.facebook.appevents.m_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.telvilor.coreui.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRow implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;

    public SettingsRow(boolean enabled, Function0 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (enabled) {
            D1_2.D(m_2.Y(R.string.settings, composer), AppIcons.icon, null, null, null, onClick, null, composer, 384, 3064);
        }
        return Unit.INSTANCE;
    }
}
