/*
 * Wraps a no-argument cancel callback in a new Function0. Invoking the wrapper runs the stored
 * callback and returns Unit.INSTANCE; SettingsDetailsActivity passes it as the edit dialog's
 * cancel action.
 */
package app.dravivia.barometerandaltimeter.presentation.settings.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CancelAdapter extends Lambda<Unit> implements Function0<Unit> {
    final Function0<Unit> onCancel;

    CancelAdapter(final Function0<Unit> onCancel) {
        super(0);
        this.onCancel = onCancel;
    }

    public final void perform() {
        onCancel.invoke();
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

}
