/*
 * Empty Hilt entry point for AutosaveBroadcastReceiver; InjectableAutosaveReceiver casts the
 * receiver's component to it before casting it on to ApplicationComponent.
 */
package app.barometer.autosave;

import com.quanoria.android.barometer.datanotifications.AutosaveBroadcastReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ SingletonComponent.class })
@OriginatingElement(topLevelClass = AutosaveBroadcastReceiver.class)
@GeneratedEntryPoint
public interface AutosaveReceiverEntryPoint {
}
