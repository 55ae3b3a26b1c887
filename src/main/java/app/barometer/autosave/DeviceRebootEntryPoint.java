/*
 * Empty Hilt entry point installed in the singleton component and tied by @OriginatingElement to
 * DeviceRebootBroadcastReceiver; it declares no methods.
 */
package app.barometer.autosave;

import com.quanoria.android.barometer.datanotifications.DeviceRebootBroadcastReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ SingletonComponent.class })
@OriginatingElement(topLevelClass = DeviceRebootBroadcastReceiver.class)
@GeneratedEntryPoint
public interface DeviceRebootEntryPoint {
}
