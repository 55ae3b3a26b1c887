/*
 * Click handler for the barometer widget that opens the app's main activity from the given
 * context; kind 0 also adds the show_subscription extra set to true.
 */
package widget;

import android.content.Context;
import android.content.Intent;

public final class LaunchWidgetActivity implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BarometerGlanceWidget owner;
    public final Context context;

    public LaunchWidgetActivity(int i, BarometerGlanceWidget barometerGlanceWidget, Context context) {
        this.kind = i;
        this.owner = barometerGlanceWidget;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException if owner is null; the intent itself comes from the
                // static createMainActivityIntent.
                this.owner.getClass();
                Intent intent = BarometerGlanceWidget.createMainActivityIntent(this.context);
                intent.putExtra("show_subscription", true);
                // Needed because the context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return Bb.D_2.a;
            }
            default: {
                this.owner.getClass();
                Intent intent2 = BarometerGlanceWidget.createMainActivityIntent(this.context);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent2);
                return Bb.D_2.a;
            }
        }
    }
}
