package app.settings4;

import r0.c_2;

public abstract class OptionalContentLambdaHolder {
    public static final c_2 lambda;

    static {
        // Built once when the class loads, and shared by all callers.
        lambda = new c_2(2121907550, CloseButtonC.instance, false);
    }
}
