package app.settings4;

import r0.c_2;

/**
 * Each field wraps a shared singleton instance, built once when the class is first loaded.
 */
public abstract class ComposableLambdas {
    public static final c_2 headerLambda;
    public static final c_2 bodyLambda;
    public static final c_2 footerLambda;

    static {
        headerLambda = new c_2(-1897217171, CurrentLocationButton.instance, false);
        footerLambda = new c_2(204530582, SelectedLocationButton.instance, false);
        bodyLambda = new c_2(-829286744, CloseButton.instance, false);
    }
}
