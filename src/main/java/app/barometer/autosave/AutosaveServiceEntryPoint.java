/*
 * Empty Hilt entry point in the service component for AutosaveWorkService; HiltServiceBase casts
 * its component to this type when variant is 0.
 */
package app.barometer.autosave;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ ServiceComponent.class })
@OriginatingElement(topLevelClass = AutosaveWorkService.class)
@GeneratedEntryPoint
public interface AutosaveServiceEntryPoint {
}
