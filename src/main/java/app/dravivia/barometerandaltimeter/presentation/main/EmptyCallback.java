/*
 * Singleton no-op callback: b() runs the empty execute() and returns y_2.a. MainActivity passes
 * INSTANCE as the last argument when requesting an interstitial.
 */
package app.dravivia.barometerandaltimeter.presentation.main;

import ie.a_2;

import je.i_2;

import yd.y_2;

final class EmptyCallback extends i_2 implements a_2 {
    public static final EmptyCallback INSTANCE;

    EmptyCallback() {
        super(0);
    }

    public final void execute() {

    }

    @Override
    public Object b() {
        execute();
        return y_2.a;
    }

    static {
        EmptyCallback callback = new EmptyCallback();
        INSTANCE = callback;
    }
}
