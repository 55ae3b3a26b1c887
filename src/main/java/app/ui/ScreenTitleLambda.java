/*
 * Unless skipped, passes the register string, the icon u6.b_2.c, a modifier padded by the
 * system-bar insets, and onBack to D1_2.D.
 */
package app.ui;

import com.facebook.appevents.m_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.telvilor.coreui.R;
import java.util.WeakHashMap;
import androidx.compose.runtime.Composer;

public final class ScreenTitleLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;

    public ScreenTitleLambda(kotlin.jvm.functions.Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        var composer = (Composer) composerObj;
        // Skips when the low two bits of the changed value equal 2 and the composer allows it;
        // otherwise the string is looked up again on each run.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = m_2.Y(R.string.register, composer);
            I0.f_2 icon = u6.b_2.c;
            v0.n_2 modifier = v0.n_2.a;
            WeakHashMap cache = O.i0_2.v;
            androidx.compose.foundation.layout.WindowInsetsHolder appBar = O.c_2.e(composer);
            // The modifier starts from n_2.a and gets an O.N_2, built from the system-bar insets
            // of the current composition and 16, applied through O.k0_2.b.
            O.N_2 inset = new O.N_2(appBar.getSystemBars(), 16);
            v0.q_2 insetModifier = O.k0_2.b(modifier, inset);
            kotlin.jvm.functions.Function0 navBack = this.onBack;
            D1_2.D(title, icon, insetModifier, null, null, navBack, null, composer, 384, 3056);
        }

        return Bb.D_2.a;
    }
}
