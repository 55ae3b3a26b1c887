package app.settings4;

import r0.c_2;

public abstract class OptionsLambdaHolder {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final c_2 lambda;

    static {
        lambda = new c_2(1693986350, CloseButtonB.instance, false);
    }
}
