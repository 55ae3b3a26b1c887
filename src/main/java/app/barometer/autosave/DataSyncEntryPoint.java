/*
 * Empty Hilt entry point in the service component for AutosaveWorkServiceDataSync; HiltServiceBase
 * casts its component to this type for any non-zero variant.
 */
package app.barometer.autosave;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ ServiceComponent.class })
@OriginatingElement(topLevelClass = AutosaveWorkServiceDataSync.class)
@GeneratedEntryPoint
public interface DataSyncEntryPoint {
}
