/*
 * Close action for the no-data-to-save dialog. One shared INSTANCE is passed to DialogHelper, and
 * b() calls the empty perform() and returns y_2.a.
 */
package app.dravivia.barometerandaltimeter.presentation.main.fragment.barometer;

import ie.a_2;

import je.i_2;

import yd.y_2;

final class NoDataSaveAction extends i_2 implements a_2 {
    public static final NoDataSaveAction INSTANCE = new NoDataSaveAction();

    NoDataSaveAction() {
        super(0);
    }

    @Override
    public Object b() {
        perform();
        return y_2.a;
    }

    public final void perform() {
        // nothing to do when the dialog closes
    }
}
