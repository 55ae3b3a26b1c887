/*
 * Singleton that forwards getVersion() unchanged to the static DisplayUnit.getVersion().
 */
package app.device;

import display.DisplayUnit;

public final class SdkVersionProvider {
    public static final SdkVersionProvider INSTANCE = new SdkVersionProvider();

    public final int getVersion() {
        return DisplayUnit.getVersion();
    }
}
