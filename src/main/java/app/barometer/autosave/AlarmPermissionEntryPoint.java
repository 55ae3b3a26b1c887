/*
 * Empty Hilt entry point installed in the singleton component and tied by @OriginatingElement to
 * AlarmPermissionBroadcastReceiver; it declares no methods.
 */
package app.barometer.autosave;

import com.quanoria.android.barometer.datanotifications.AlarmPermissionBroadcastReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ SingletonComponent.class })
@OriginatingElement(topLevelClass = AlarmPermissionBroadcastReceiver.class)
@GeneratedEntryPoint
public interface AlarmPermissionEntryPoint {
}
