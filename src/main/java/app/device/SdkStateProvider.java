/*
 * Singleton that forwards getState() unchanged to DisplayUnit.getState().
 */
package app.device;

import display.DisplayUnit;

public final class SdkStateProvider {
    public static final SdkStateProvider INSTANCE = new SdkStateProvider();

    public final int getState() {
        return DisplayUnit.getState();
    }
}
