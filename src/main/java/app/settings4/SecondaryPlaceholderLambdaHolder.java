package app.settings4;

import r0.c_2;

public abstract class SecondaryPlaceholderLambdaHolder {
    public static final c_2 lambda;

    static {
        // Wraps the kind-1 instance, so it draws AppIcons.placeholderIcon.
        lambda = new c_2(-1143384667, PlaceholderContent.alternateInstance, false);
    }
}
