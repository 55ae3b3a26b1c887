package app.settings4;

import r0.c_2;

public abstract class PlaceholderLambdaHolder {
    public static final c_2 lambda;

    static {
        // Wraps the kind-0 instance, so this lambda renders no content.
        lambda = new c_2(-1391286922, PlaceholderContent.defaultInstance, false);
    }
}
