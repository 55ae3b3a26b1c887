/*
 * A Function0 that does nothing and returns Unit.INSTANCE. Its single shared INSTANCE is the
 * action that SettingsDetailsActivity gives to the save-error dialog.
 */
package app.dravivia.barometerandaltimeter.presentation.settings.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpErrorAction INSTANCE = new NoOpErrorAction();


    NoOpErrorAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
