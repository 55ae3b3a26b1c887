/*
 * A Function0 that does nothing and returns Unit.INSTANCE. One INSTANCE is shared by every caller,
 * and SettingsDetailsActivity passes it to DialogHelper.showMessage.
 */
package app.dravivia.barometerandaltimeter.presentation.settings.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    NoOpDialogAction() {
        super(0);
    }
    public final void perform() {
        // explicit no-op
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
